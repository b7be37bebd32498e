/*
 * Gives readable descriptions of the use-case token kinds.
 */
package org.velneza.model.internal.usecase;

public interface ParserConstantsUserFriendly {
    /**
     * Holds 20 entries in the order of the ParserConstants kinds, so a kind number indexes
     * straight into it: NEWLINE, which is 6, gives "new line".
     */
    public String[] TOKEN_IMAGES = {
        "end of file",
        "\"Summary: \"",
        "\"Main Scenario:\"",
        "\"Extensions:\"",
        "\"Modifications:\"",
        "\"Properties\"",
        "new line",
        "whitespace",
        "\":\"",
        "\".\"",
        "\"]\"",
        "\"[\"",
        "number",
        "alphanumeric",
        "identifier",
        "word",
        "big letter",
        "letter",
        "digit",
        "other characters"
    };
}
