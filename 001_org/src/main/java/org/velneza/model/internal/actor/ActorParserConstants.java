/*
 * Token kinds, lexical state numbers and printable token images for the actor file lexer and
 * parser.
 */
package org.velneza.model.internal.actor;

public interface ActorParserConstants {

  /**
   * Token kinds: each number indexes tokenImage, so kind 16 prints as "Description:".
   */
  int EOF = 0;
  int PROPERTIES_KEYWORD = 1;
  int NEW_LINE_IN_PROPERTIES_SECTION_HEADER = 2;
  int BAD_TOKEN_IN_PROPERTIES_SECTION_HEADER = 3;
  int TAB = 4;
  int SPACE = 5;
  int NEW_LINE_IN_PROPERTY_BEGIN = 6;
  int COLON_IN_PROPERTY_BEGIN = 7;
  int WORD_IN_PROPERTY_BEGIN = 8;
  int LETTER_IN_PROPERTY_BEGIN = 9;
  int NEW_LINE_IN_PROPERTY_NAME_VALUE = 10;
  int COLON_IN_PROPERTY_NAME = 11;
  int WORD_IN_PROPERTY_NAME = 12;
  int LETTER_IN_PROPERTY_NAME = 13;
  int WORD_IN_PROPERTY_VALUE = 14;
  int LETTER_IN_PROPERTY_VALUE = 15;
  int DESCRIPTION_KEYWORD = 16;
  int NEW_LINE_IN_DESCRIPTION_SECTION_HEADER = 17;
  int BAD_TOKEN_IN_DESCRIPTION_SECTION_HEADER = 18;
  int LBRACKET = 19;
  int RBRACKET = 20;
  int TEXT = 21;
  int LETTER_IN_DESCRIPTION = 22;

  /**
   * Lexical state numbers form a separate range from the token kinds, so DEFAULT and EOF both
   * being 0 is no clash.
   */
  int DEFAULT = 0;
  int PROPERTY_BEGIN = 1;
  int PROPERTY_NAME = 2;
  int PROPERTY_VALUE = 3;
  int DESCRIPTION_SECTION_HEADER = 4;
  int DESCRIPTION = 5;

  /**
   * Quoted entries are literal tokens and angle-bracket entries are named patterns; kinds 7 and 11
   * share the image ":" because they are the colon in two different lexical states.
   */
  String[] tokenImage = {
    "<EOF>",
    "\"Properties:\"",
    "<NEW_LINE_IN_PROPERTIES_SECTION_HEADER>",
    "<BAD_TOKEN_IN_PROPERTIES_SECTION_HEADER>",
    "\"\\t\"",
    "\" \"",
    "<NEW_LINE_IN_PROPERTY_BEGIN>",
    "\":\"",
    "<WORD_IN_PROPERTY_BEGIN>",
    "<LETTER_IN_PROPERTY_BEGIN>",
    "<NEW_LINE_IN_PROPERTY_NAME_VALUE>",
    "\":\"",
    "<WORD_IN_PROPERTY_NAME>",
    "<LETTER_IN_PROPERTY_NAME>",
    "<WORD_IN_PROPERTY_VALUE>",
    "<LETTER_IN_PROPERTY_VALUE>",
    "\"Description:\"",
    "<NEW_LINE_IN_DESCRIPTION_SECTION_HEADER>",
    "<BAD_TOKEN_IN_DESCRIPTION_SECTION_HEADER>",
    "\"[\"",
    "\"]\"",
    "<TEXT>",
    "<LETTER_IN_DESCRIPTION>",
  };

}
