/*
 * Classifies MIME types two ways, both case-insensitively through a ROOT-locale lowercase. One
 * path looks up the exact type in a fixed map of image and video categories. The other picks an
 * icon name by checking an ordered chain of prefixes and regex keywords, where the first match
 * wins.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class FileTypes {
   /**
    * Nine entries with lower-case keys: six image types and three video types.
    */
   public static final Map mimeTypeMap;

   static {
      KeyValuePair[] pairs = new KeyValuePair[9];
      MediaCategory image = MediaCategory.IMAGE;
      pairs[0] = new KeyValuePair("image/png", image);
      pairs[1] = new KeyValuePair("image/jpeg", image);
      pairs[2] = new KeyValuePair("image/gif", image);
      pairs[3] = new KeyValuePair("image/webp", image);
      pairs[4] = new KeyValuePair("image/avif", image);
      pairs[5] = new KeyValuePair("image/bmp", image);
      MediaCategory video = MediaCategory.VIDEO;
      pairs[6] = new KeyValuePair("video/mp4", video);
      pairs[7] = new KeyValuePair("video/webm", video);
      pairs[8] = new KeyValuePair("video/quicktime", video);
      mimeTypeMap = SignatureWriter.mapOf(pairs);
   }

   public static final MediaCategory categoryForMimeType(String mimeType) {
      mimeType.getClass();
      Locale locale = Locale.ROOT;
      String lower = mimeType.toLowerCase(locale);
      lower.getClass();
      // An exact match is required after lowercasing, so "IMAGE/PNG" gives IMAGE. Unknown types
      // such as "image/tiff" give null.
      return (MediaCategory)mimeTypeMap.get(lower);
   }

   public static final String iconForMimeType(String mimeType) {
      mimeType.getClass();
      Locale locale = Locale.ROOT;
      String lower = mimeType.toLowerCase(locale);
      lower.getClass();
      if (StringUtils2.startsWith(lower, "image/", false)) {
         return "file-image";
      } else if (StringUtils2.startsWith(lower, "video/", false)) {
         return "file-video-camera";
      } else if (StringUtils2.startsWith(lower, "audio/", false)) {
         return "file-music";
      } else {
         // Order matters. "text/csv" matches the spreadsheet keywords before the text/ prefix is
         // reached, and "text/xml" becomes file-code.
         Pattern pattern = Pattern.compile("zip|tar|gzip|compressed|7z|rar|bzip|xz");
         pattern.getClass();
         if (pattern.matcher(lower).find()) {
            return "file-archive";
         } else {
            pattern = Pattern.compile("spreadsheet|excel|csv");
            pattern.getClass();
            if (pattern.matcher(lower).find()) {
               return "file-spreadsheet";
            } else {
               pattern = Pattern.compile("json|xml|javascript|typescript|x-python|x-sh|yaml|x-c|x-java");
               pattern.getClass();
               // Office types contain "xml" but are excluded here. For example,
               // "application/vnd.openxmlformats-officedocument.wordprocessingml.document" skips
               // file-code, fails text/, and matches "document" below to get file-text.
               if (pattern.matcher(lower).find() && !lower.contains("openxmlformats")) {
                  return "file-code";
               } else if (StringUtils2.startsWith(lower, "text/", false)) {
                  return "file-text";
               } else {
                  // Non-text document formats also get the file-text icon; anything left over gets
                  // the generic "file".
                  pattern = Pattern.compile("pdf|document|msword|rtf");
                  pattern.getClass();
                  if (pattern.matcher(lower).find()) {
                     return "file-text";
                  } else {
                     return "file";
                  }
               }
            }
         }
      }
   }
}
