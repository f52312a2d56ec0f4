// The scheduler a region loader hands on with each opened image (the loader itself only passes it along).
package unnamed

interface ScheduleSource
