/*
 * Assigns each token kind of the use-case lexer a number from 0 to 19 and names its single lexical
 * state. It also keeps a token image per kind in an array indexed by that number.
 */
package org.velneza.model.internal.usecase;

public interface ParserConstants {

  /**
   * Kind 0 marks end of input, and tokenImage[0] is "<EOF>". Each later constant must keep
   * matching its array slot.
   */
  int EOF = 0;
  int SUMMARY_KEYWORD = 1;
  int MAINSCENARIO_KEYWORD = 2;
  int EXTENSIONS_KEYWORD = 3;
  int MODIFICATIONS_KEYWORD = 4;
  int PROPERTIES_KEYWORD = 5;
  int NEWLINE = 6;
  int WHITESPACE = 7;
  int COLON = 8;
  int PERIOD = 9;
  int RBRACKET = 10;
  int LBRACKET = 11;
  int NUMBER = 12;
  int ALPHANUMBER = 13;
  int UUID = 14;
  int WORD = 15;
  int BIGLETTER = 16;
  int LETTER = 17;
  int DIGIT = 18;
  int OTHER_CHARS = 19;

  // Lexical state

  int DEFAULT = 0;

  // Literal token values.

  String[] tokenImage = {
    "<EOF>",
    "<SUMMARY_KEYWORD>",
    "<MAINSCENARIO_KEYWORD>",
    "<EXTENSIONS_KEYWORD>",
    "<MODIFICATIONS_KEYWORD>",
    "<PROPERTIES_KEYWORD>",
    "<NEWLINE>",
    "<WHITESPACE>",
    "\":\"",
    "\".\"",
    "\"]\"",
    "\"[\"",
    "<NUMBER>",
    "<ALPHANUMBER>",
    "<UUID>",
    "<WORD>",
    "<BIGLETTER>",
    "<LETTER>",
    "<DIGIT>",
    "<OTHER_CHARS>",
  };
}
