/*
 * Token kind numbers and lexical state numbers for the use case parser, together with a printable
 * image for each token kind.
 */
package org.velneza.model.internal.newusecase;

public interface UseCaseParserConstants {

  int EOF = 0;
  int WHITESPACE = 4;
  int UUID = 5;
  int COLON = 6;
  int NEWLINE = 7;
  int DOT = 8;
  int PROPERTIES = 9;
  int SUMMARY = 10;
  int MAIN_SCENARIO = 11;
  int EXTENSIONS = 12;
  int PLAIN_TOKEN = 13;
  int RICH_TOKEN = 14;
  int NUMBERELEMENT = 15;
  int NUMBER = 16;
  int LBRACKET = 17;
  int RBRACKET = 18;
  int LETTER = 19;
  int DIGIT = 20;

  /**
   * Lexical states are numbered separately from token kinds, so DEFAULT sharing the value 0 with
   * EOF is not a conflict.
   */
  int DEFAULT = 0;
  int WHITESPACE_SENSITIVE = 1;
  int VIRTUAL_TOKENS = 2;

  /**
   * Indexed by token kind, so entry 6 is the colon, matching COLON = 6. Entries 1 to 3 have no
   * named constant.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\r\"",
    "<WHITESPACE>",
    "<UUID>",
    "\":\"",
    "\"\\n\"",
    "\".\"",
    "\"Properties\"",
    "\"Summary\"",
    "<MAIN_SCENARIO>",
    "\"Extensions\"",
    "<PLAIN_TOKEN>",
    "<RICH_TOKEN>",
    "<NUMBERELEMENT>",
    "<NUMBER>",
    "\"[\"",
    "\"]\"",
    "<LETTER>",
    "<DIGIT>",
  };

}
