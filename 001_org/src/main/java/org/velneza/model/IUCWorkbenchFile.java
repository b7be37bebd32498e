/*
 * Adds no members; it only joins element, adaptable and resource-element contracts.
 */
package org.velneza.model;

import org.eclipse.core.runtime.IAdaptable;

public interface IUCWorkbenchFile extends IUCElement, IAdaptable, IResourceElement {

}
