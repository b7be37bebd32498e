package org.velneza.model.internal.usecase;

import org.velneza.model.internal.IToken;

/**
 * Tokens form a forward chain through next. Special tokens hang off specialToken in reverse order,
 * last one first.
 */
public class Token implements IToken
{
  /**
   * An integer that describes the kind of this token.
   */
  public int kind;

  /**
   * beginLine and beginColumn describe the position of the first character
   * of this token; endLine and endColumn describe the position of the
   * last character of this token.
   */
  public int beginLine, beginColumn, endLine, endColumn;

  /**
   * The string image of the token.
   */
  public String image;

  /**
   * A reference to the next regular (non-special) token from the input
   * stream.
   */
  public Token next;

  /**
   * This field is used to access special tokens that occur prior to this
   * token. When there are more than one such special token, this field refers
   * to the last of these special tokens, which in turn refers to the next
   * previous special token through its specialToken field, and so on
   * until the first special token (whose specialToken field is null).
   * The next fields of special tokens refer to other special tokens that
   * immediately follow it.
   */
  public Token specialToken;

  /**
   * The sequence number of this token.
   */
  public long sequence;

  /**
   * Returns debugging information for this token.
   */
  public String debug()
  {
    return debug(1);
  }

  /**
   * Returns debugging information for this token and up to
   * <tt>numTokens-1</tt> following tokens, including their preceding
   * special tokens.
   */
  public String debug(int numTokens)
  {
    // With numTokens of zero or less the loop never runs and an empty string is returned. For
    // example, debug(3) prints this token and the two after it.
    int i = 1;
    Token t = this;
    StringBuffer sb = new StringBuffer();
    // Stops early when the chain ends, so fewer than numTokens lines may appear.
    while (i <= numTokens && t != null) {
      if (t.specialToken != null) {
        sb.append("Special Tokens:\n");
        Token s;
        // Walk back to the first special token
        for (s = t.specialToken; s.specialToken != null; s = s.specialToken) {}
        // From the first special token, next runs forward, so the special tokens print in source
        // order ahead of t.
        while (s != null) {
          sb.append ("    " + ParserConstants.tokenImage [s.kind] +
            "  <" + s.image + ">\n");
          s = s.next;
        }
      }
      // tokenImage is indexed by kind, so kind must be a valid index into it.
      sb.append("[" + t.sequence + "] " + ParserConstants.tokenImage [t.kind] +
        "  <" + t.image + ">\n");
      t = t.next;
      i++;
    }
    return sb.toString();
  }
  
  /**
   * Returns the image.
   */
  @Override
  public String toString()
  {
    return image;
  }

  /**
   * Returns a new Token object.
   */
  public static final Token newToken(int ofKind)
  {
    return new Token();
  }
  
  @Override
  public int getBeginColumn()
  {
    return beginColumn;
  }
  
  @Override
  public int getBeginLine()
  {
    return beginLine;
  }
  
  @Override
  public int getEndColumn()
  {
    return endColumn;
  }
  
  @Override
  public int getEndLine()
  {
    return endLine;
  }
  
  @Override
  public String getImage()
  {
    return image;
  }
  
  /**
   * Returns the token's type.
   */
  @Override
  public int getKind()
  {
    return kind;
  }
  
  @Override
  public Token getNext()
  {
    return next;
  }
  
  public long getSequence()
  {
    return sequence;
  }
  
  public Token getSpecialToken()
  {
    return specialToken;
  }
}
