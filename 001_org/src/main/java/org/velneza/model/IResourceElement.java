package org.velneza.model;

import org.eclipse.core.resources.IResource;

/**
 * This interface represents two things in one shot. If the interface
 * is mixed by instance of a class then:
 * <p>
 * 1)
 * The class referrenced by the instance corresponds to some resource
 * in the particular UC project. So it means that the referrenced
 * resource can be obtained by calling returned class method.
 * 2)
 * This also assumes that the UC element model and interface of such
 * model corresponds to some file in the UC project file system.
 * The UC element with such interface can be a directory, project etc.
 * So, in fact on this level of representation it does not really matter
 * if it is directory or file.
 * </p>
 */

public interface IResourceElement {

  /**
   * Workspace resource backing this element; as described above, it may be a file, a folder or a
   * project.
   */
  public IResource getCorrespondingResource();

}
