// A skill that no longer exists on the service (SkillRepository drops it and refreshes; SkillGoneNotifier tells the user).
package unnamed

class SkillGoneException(message: String, cause: Throwable?) : Exception(message, cause)
