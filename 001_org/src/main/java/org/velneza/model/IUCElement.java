package org.velneza.model;

import java.util.Collection;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.velneza.model.visitors.IUCElementVisitor;

/**
 * Base of the model. Elements form a tree that can be walked through getChildren and getParent, or
 * with a visitor through accept and childrenAccept.
 */
public interface IUCElement extends IAdaptable {

  /**
   * Invoke appropriate visit method on visitor
   * @param visitor
   */
  public void accept(IUCElementVisitor visitor, Object data);

  /**
   * Invoke appropriate visit method on visitor only
   * on children.
   * @param visitor
   */
  public void childrenAccept(IUCElementVisitor visitor, Object data);

  /**
   * Direct children only; childrenAccept visits the same level.
   */
  public Collection<IUCElement> getChildren();

  public IUCElement getParent();

  /**
   * Returns the ancestor having required type.
   * @param ancestorType type of ancestor to find
   * @return ancestor or null if any ancestor could not be found. Note that not
   * any ancestor was found until type filter was met.
   */
  public IUCElement getAncestor(UCElementType ancestorType);

  public IUCProject getUCProject();

  public boolean exists();

  /**
   * Returns underlying resource.
   *
   * @return underlying resource, if does not make sense
   * <code>null</code> is returned.
   */
  public IResource getUnderlyingResource();

  public String getElementName();

  /**
   * Type used to detect what the element is and which operations are allowed on it.
   */
  public UCElementType getElementType();

  public IPath getPath();

  /**
   * Returns markers array for this element.
   *
   * @return markers or markers for any higher hierachy up to
   * root of resource
   */
  public IMarker[] getProblems() throws CoreException;

}
