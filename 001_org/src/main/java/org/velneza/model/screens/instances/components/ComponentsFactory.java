/*
 * Creation contract for every instance type in this model package: one no-argument create method
 * per type, plus createInstance, which picks the type from an EClass. The shared eINSTANCE is
 * obtained once from ComponentsFactoryImpl.init, which prefers a factory already registered for
 * the package namespace.
 */
package org.velneza.model.screens.instances.components;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.velneza.model.screens.instances.components.impl.ComponentsFactoryImpl;

public interface ComponentsFactory extends EFactory {
  ComponentsFactory eINSTANCE = ComponentsFactoryImpl.init();
   
  EObject createInstance (EClass eClass);
  ButtonInstance createButtonInstance ();
  CheckBoxInstance createCheckBoxInstance ();
  ComboBoxInstance createComboBoxInstance ();
  ComponentInstance createComponentInstance ();
  EditInstance createEditInstance ();
  FrameInstance createFrameInstance ();
  GroupInstance createGroupInstance ();
  HyperLinkInstance createHyperLinkInstance ();
  ListViewInstance createListViewInstance ();
  MultiGroupInstance createMultiGroupInstance ();
  MultiGroupItem createMultiGroupItem ();
  RadioButtonInstance createRadioButtonInstance ();
  StaticTextInstance createStaticTextInstance ();
  ComponentsPackage getComponentsPackage ();

}
