package org.velneza.model.internal.newusecase;

import org.velneza.model.internal.IToken;

/**
 * Describes the input token stream. Kept by hand (JavaCC skips it) so that it implements IToken,
 * through which the model parsers locate errors.
 */
public class Token implements IToken, java.io.Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * An integer that describes the kind of this token.
   */
  public int kind;

  /** The line number of the first character of this Token. */
  public int beginLine;
  /** The column number of the first character of this Token. */
  public int beginColumn;
  /** The line number of the last character of this Token. */
  public int endLine;
  /** The column number of the last character of this Token. */
  public int endColumn;

  /**
   * The string image of the token.
   */
  public String image;

  /**
   * A reference to the next regular (non-special) token from the input
   * stream, or null if the token manager has not read it yet.
   */
  public Token next;

  /**
   * The special tokens that occur prior to this token, last one first.
   */
  public Token specialToken;

  /**
   * An optional attribute value of the Token.
   */
  public Object getValue() {
    return null;
  }

  /**
   * No-argument constructor
   */
  public Token() {}

  /**
   * Constructs a new token for the specified Image.
   */
  public Token(int kind)
  {
    this(kind, null);
  }

  /**
   * Constructs a new token for the specified Image and Kind.
   */
  public Token(int kind, String image)
  {
    this.kind = kind;
    this.image = image;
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
  public static Token newToken(int ofKind, String image)
  {
    return new Token(ofKind, image);
  }

  public static Token newToken(int ofKind)
  {
    return newToken(ofKind, null);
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
}
