// The project menu's rename (kind 0) and delete (kind 1) items: the same action as the dialog menu's StateAction.
package unnamed

class DialogStateAction(menuState: StateHolder<Any?>, dialogState: StateHolder<Any?>, kind: Byte) : StateAction(menuState, dialogState, kind)
