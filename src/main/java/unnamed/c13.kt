// The flow that BranchingCoroutine case 2 collects (R8 name c13).
package unnamed

interface c13 : yj1
