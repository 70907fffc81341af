package com.garvezo.android.utils.old;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class TextUtils {

  public static Spanned getSpannedContent(String content) {
    // From N onward, the flagged call lays out divs, headings, lists and paragraphs in compact
    // form. Older releases take the one-argument call, so spacing can differ by OS version. The
    // null image getter and tag handler mean images and unknown tags get no custom handling.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        ? Html.fromHtml(content,
            Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH, null, null)
            : Html.fromHtml(content);
  }

  /**
   * Capitalizes a String changing the first letter of each word to upper case. All other letters in
   * each word will be converted to lower case. Whitespace is defined by {@link
   * Character#isWhitespace(char)}. Words are defined as blocks of characters not in {@link
   * Character#isWhitespace(char)}.
   *
   * <pre>
   * TextUtils.capitalizeFully(null)        = null
   * TextUtils.capitalizeFully("")          = ""
   * TextUtils.capitalizeFully("i am fine") = "I Am Fine"
   * </pre>
   *
   * @param str the String to capitalize fully, may be null
   * @return capitalized String, <code>null</code> if null String input
   */
  public static String capitalizeFully(String str) {
    return capitalizeFully(str, null);
  }

  /**
   * Converts all the delimiter separated words in a String into capitalized words, that is each
   * word is made up of a titlecase character and then a series of lowercase characters.  The
   * delimiters represent a set of characters understood to separate words. The first string
   * character and the first non-delimiter character after a delimiter will be capitalized.
   *
   * <p>A <code>null</code> input String returns <code>null</code>. Capitalization uses the
   * unicode title case, normally equivalent to upper case.
   *
   * <pre>
   * TextUtils.capitalizeFully(null, null)            = null
   * TextUtils.capitalizeFully("", *)                 = ""
   * TextUtils.capitalizeFully(*, new char[0])        = *
   * TextUtils.capitalizeFully("i aM.fine", {'.'})    = "I am.Fine"
   * </pre>
   *
   * @param str        the String to capitalize fully, may be null
   * @param delimiters set of characters to determine capitalization, null means whitespace, an
   *                   empty array leaves the String unchanged
   * @return capitalized String, <code>null</code> if null String input
   */
  public static String capitalizeFully(String str, char... delimiters) {
    // -1 keeps null (whitespace mode) apart from an empty array, which returns the input
    // unchanged.
    int delimLen = delimiters == null ? -1 : delimiters.length;
    if (android.text.TextUtils.isEmpty(str) || delimLen == 0) {
      return str;
    }
    // The whole string is lower-cased first, using the default locale, so only word starts end up
    // capitalized.
    str = str.toLowerCase();
    return capitalize(str, delimiters);
  }

  /**
   * Capitalizes all the delimiter separated words in a String. Only the first character of each
   * word is changed, to its titlecase form; the other characters are left as they are. The first
   * string character and the first non-delimiter character after a delimiter will be capitalized.
   *
   * <p>A <code>null</code> input String returns <code>null</code>. Capitalization uses the unicode
   * title case, normally equivalent to upper case.
   *
   * <pre>
   * TextUtils.capitalize(null, null)            = null
   * TextUtils.capitalize("", *)                 = ""
   * TextUtils.capitalize(*, new char[0])        = *
   * TextUtils.capitalize("i am.fine", {'.'})    = "I am.Fine"
   * </pre>
   *
   * @param str        the String to capitalize, may be null
   * @param delimiters set of characters to determine capitalization, null means whitespace, an
   *                   empty array leaves the String unchanged
   * @return capitalized String, <code>null</code> if null String input
   */
  public static String capitalize(String str, char... delimiters) {
    int delimLen = delimiters == null ? -1 : delimiters.length;
    if (android.text.TextUtils.isEmpty(str) || delimLen == 0) {
      return str;
    }
    char[] buffer = str.toCharArray();
    // Starting true capitalizes the first character even without a leading delimiter.
    boolean capitalizeNext = true;
    for (int i = 0; i < buffer.length; i++) {
      char ch = buffer[i];
      // A run of delimiters only keeps the flag set. Only the first non-delimiter after the run
      // changes.
      if (isDelimiter(ch, delimiters)) {
        capitalizeNext = true;
      } else if (capitalizeNext) {
        // Title case is used rather than upper case. For a digraph such as 'ǆ' this gives 'ǅ', not
        // 'Ǆ'.
        buffer[i] = Character.toTitleCase(ch);
        capitalizeNext = false;
      }
    }
    return new String(buffer);
  }

  /**
   * Is the character a delimiter?
   *
   * @param ch         the character to check
   * @param delimiters the delimiters
   * @return true if it is a delimiter
   */
  private static boolean isDelimiter(char ch, char[] delimiters) {
    // A null set means any whitespace separates words.
    if (delimiters == null) {
      return Character.isWhitespace(ch);
    }
    for (char delimiter : delimiters) {
      if (ch == delimiter) {
        return true;
      }
    }
    return false;
  }
}
