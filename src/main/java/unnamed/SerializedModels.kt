// Models whose serializers are the hand-written Java ones beside them: a skill's summary and an uploaded file. The mask constructor is the decoder's.
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException

/** A skill as the skill list shows it (com.zalsano.shared.agent.models.SkillSummaryDto); every field is required. */
class SkillSummaryDto(
    mask: Int,
    createdBy: String?,
    description: String?,
    @JvmField val enabled: Boolean,
    @JvmField val files: Int,
    @JvmField val modelInvocable: Boolean,
    name: String?,
    scope: String?,
    @JvmField val size: Long,
    updatedAt: Timestamp?,
    updatedBy: String?,
    @JvmField val userInvocable: Boolean,
    version: String?,
) {
    init {
        requireFields(mask, 0xFFF, "com.zalsano.shared.agent.models.SkillSummaryDto",
            "createdBy", "description", "enabled", "files", "modelInvocable", "name", "scope", "size", "updatedAt",
            "updatedBy", "userInvocable", "version")
    }

    @JvmField val createdBy: String = createdBy!!
    @JvmField val description: String = description!!
    @JvmField val name: String = name!!
    @JvmField val scope: String = scope!!
    @JvmField val updatedAt: Timestamp = updatedAt!!
    @JvmField val updatedBy: String = updatedBy!!
    @JvmField val version: String = version!!
}

/** A file the upload made (com.zalsano.shared.bff.models.UploadedFile): its id, address and original name. */
class UploadedFile(mask: Int, fileId: String?, url: String?, origName: String?) {
    init {
        requireFields(mask, 0x7, "com.zalsano.shared.bff.models.UploadedFile", "fileId", "url", "origName")
    }

    @JvmField val fileId: String = fileId!!
    @JvmField val url: String = url!!
    @JvmField val origName: String = origName!!

    /** The file's id, as a turn request lists it. */
    val id: String get() = fileId
}

/** Bit i of mask tells that element i was read; a required one that was not throws MissingFieldException. */
@OptIn(ExperimentalSerializationApi::class)
private fun requireFields(mask: Int, required: Int, serialName: String, vararg names: String) {
    if (mask and required == required) return
    val missing = names.filterIndexed { i, _ -> (required shr i) and 1 == 1 && (mask shr i) and 1 == 0 }
    throw MissingFieldException(missing, serialName)
}
