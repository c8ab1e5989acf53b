/*
 * Error subclass that only passes its message through, plus a static helper that escapes a string
 * one char at a time. The helper drops NUL, turns the eight characters in its switch into
 * backslash escapes, keeps printable ASCII 32 to 126 as is, and writes every other char as a
 * backslash-u escape with four lowercase hex digits.
 */
package app.format;

/**
 * Error type that also escapes special and non-printable characters of a string so the text is safe to use in Java code.
 */
public final class JavaStringEscapeError extends Error {
   public static final String escapeJavaString(String str) {
      StringBuffer sb = new StringBuffer();
      int i = 0;

      for(int length = str.length(); i < length; ++i) {
         char c = str.charAt(i);
         // NUL characters are dropped
         if (c != 0) {
            String escaped;
            switch(c) {
            case '\b':
               escaped = "\\b";
               break;
            case '\t':
               escaped = "\\t";
               break;
            case '\n':
               escaped = "\\n";
               break;
            case '\f':
               escaped = "\\f";
               break;
            case '\r':
               escaped = "\\r";
               break;
            case '"':
               escaped = "\\\"";
               break;
            case '\'':
               escaped = "\\'";
               break;
            case '\\':
               escaped = "\\\\";
               break;
            default:
               char ch = str.charAt(i);
               boolean printable = 32 <= ch && ch < 127;
               if (!printable) {
                  // For char 0xE9, toString gives e9, padding gives 0000e9 and the last four
                  // digits are 00e9; a char never exceeds ffff, so four digits always hold it.
                  String padded = "0000" + Integer.toString(ch, 16);
                  escaped = "\\u" + padded.substring(padded.length() - 4, padded.length());
               } else {
                  sb.append(ch);
                  // Printable characters are appended directly; continue skips the shared append
                  // below.
                  continue;
               }
            }

            sb.append(escaped);
         }
      }

      return sb.toString();
   }

   @Override
   public final String getMessage() {
      return super.getMessage();
   }

   public JavaStringEscapeError(String message) {
      super(message);
   }
}
