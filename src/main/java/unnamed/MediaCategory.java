package unnamed;

/** The kind of media a previewable file holds, from its MIME type (FileTypes.categoryForMimeType). */
public enum MediaCategory {
    IMAGE,
    VIDEO
}
