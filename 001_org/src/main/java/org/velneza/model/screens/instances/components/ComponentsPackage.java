/*
 * Metadata contract for the instance-component model: namespace constants, integer IDs for classes
 * and features, and accessors for their EClass and EReference objects. ComponentsFactoryImpl
 * dispatches on the classifier IDs, and the impl classes' reflective methods dispatch on the
 * feature IDs. A subtype reuses its supertype's feature numbers, so __COMPONENT is 0 in every
 * class and ComponentInstanceImpl's handling of ID 0 serves all of them.
 */
package org.velneza.model.screens.instances.components;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.velneza.model.screens.instances.components.impl.ComponentsPackageImpl;

public interface ComponentsPackage extends EPackage {
  String eNAME = "components";
  
  String eNS_URI = "http:///org/velneza/model/screens/instances/components.ecore";
  
  String eNS_PREFIX = "org.velneza.model.screens.instances.components";
  
  /**
   * Package singleton from ComponentsPackageImpl.init, obtained when this interface is first
   * initialized; every Literals constant is read from it.
   */
  ComponentsPackage eINSTANCE = ComponentsPackageImpl.init();
  
  /**
   * Classifier IDs, one per class from 0 to 12; they must agree with what EClass.getClassifierID
   * returns, since ComponentsFactoryImpl compares that value against these constants to choose a
   * constructor.
   */
  int BUTTON_INSTANCE = 0;
  int CHECK_BOX_INSTANCE = 1;
  int COMBO_BOX_INSTANCE = 2;
  int COMPONENT_INSTANCE = 3;
  int EDIT_INSTANCE = 4;
  int FRAME_INSTANCE = 5;
  int GROUP_INSTANCE = 6;
  int HYPER_LINK_INSTANCE = 7;
  int LIST_VIEW_INSTANCE = 8;
  int MULTI_GROUP_INSTANCE = 9;
  int MULTI_GROUP_ITEM = 10;
  int RADIO_BUTTON_INSTANCE = 11;
  int STATIC_TEXT_INSTANCE = 12;
  
  /**
   * Each _FEATURE_COUNT is how many features the class has, so it is also the next free ID for a
   * subtype; every class puts its component reference at 0.
   */
  int BUTTON_INSTANCE__COMPONENT = 0;
  int BUTTON_INSTANCE_FEATURE_COUNT = 1;
  
  int CHECK_BOX_INSTANCE__COMPONENT = 0;
  int CHECK_BOX_INSTANCE_FEATURE_COUNT = 1;
  
  int COMBO_BOX_INSTANCE__COMPONENT = 0;
  int COMBO_BOX_INSTANCE_FEATURE_COUNT = 1;
  
  int COMPONENT_INSTANCE__COMPONENT = 0;
  int COMPONENT_INSTANCE_FEATURE_COUNT = 1;
  
  int EDIT_INSTANCE__COMPONENT = 0;
  int EDIT_INSTANCE_FEATURE_COUNT = 1;
  
  int FRAME_INSTANCE__COMPONENT = 0;
  int FRAME_INSTANCE__COMPONENT_INSTANCES = 1;
  int FRAME_INSTANCE_FEATURE_COUNT = 2;
  
  int GROUP_INSTANCE__COMPONENT = 0;
  int GROUP_INSTANCE__COMPONENT_INSTANCES = 1;
  int GROUP_INSTANCE_FEATURE_COUNT = 2;
  
  int HYPER_LINK_INSTANCE__COMPONENT = 0;
  int HYPER_LINK_INSTANCE_FEATURE_COUNT = 1;
  
  int LIST_VIEW_INSTANCE__COMPONENT = 0;
  int LIST_VIEW_INSTANCE_FEATURE_COUNT = 1;
  
  /**
   * Multi-group instance extends group, so IDs 0 and 1 are inherited and items takes 2, giving a
   * count of 3.
   */
  int MULTI_GROUP_INSTANCE__COMPONENT = 0;
  int MULTI_GROUP_INSTANCE__COMPONENT_INSTANCES = 1;
  int MULTI_GROUP_INSTANCE__ITEMS = 2;
  int MULTI_GROUP_INSTANCE_FEATURE_COUNT = 3;
  
  /**
   * Multi-group item also extends group: component 0, component instances 1, key instance 2, so
   * the count is 3.
   */
  int MULTI_GROUP_ITEM__COMPONENT = 0;
  int MULTI_GROUP_ITEM__COMPONENT_INSTANCES = 1;
  int MULTI_GROUP_ITEM__KEY_INSTANCE = 2;
  int MULTI_GROUP_ITEM_FEATURE_COUNT = 3;
  
  int RADIO_BUTTON_INSTANCE__COMPONENT = 0;
  int RADIO_BUTTON_INSTANCE_FEATURE_COUNT = 1;
  
  int STATIC_TEXT_INSTANCE__COMPONENT = 0;
  int STATIC_TEXT_INSTANCE_FEATURE_COUNT = 1;
  
  EClass getButtonInstance ();
  EClass getCheckBoxInstance ();
  EClass getComboBoxInstance ();
  EClass getComponentInstance ();
  EReference getComponentInstance_Component ();
  EClass getEditInstance ();
  EClass getFrameInstance ();
  EClass getGroupInstance ();
  EReference getGroupInstance_ComponentInstances ();
  EClass getHyperLinkInstance ();
  EClass getListViewInstance ();
  EClass getMultiGroupInstance ();
  EReference getMultiGroupInstance_Items ();
  EClass getMultiGroupItem ();
  EReference getMultiGroupItem_KeyInstance ();
  EClass getRadioButtonInstance ();
  EClass getStaticTextInstance ();
  ComponentsFactory getComponentsFactory ();

  /**
   * Cached handles for each EClass and EReference, read from eINSTANCE when Literals is first
   * used; the impl classes' eStaticClass methods return these.
   */
  public interface Literals {
    EClass BUTTON_INSTANCE = ComponentsPackage.eINSTANCE.getButtonInstance();
    EClass CHECK_BOX_INSTANCE = ComponentsPackage.eINSTANCE.getCheckBoxInstance();
    EClass COMBO_BOX_INSTANCE = ComponentsPackage.eINSTANCE.getComboBoxInstance();
    EClass COMPONENT_INSTANCE = ComponentsPackage.eINSTANCE.getComponentInstance();
    EReference COMPONENT_INSTANCE__COMPONENT = ComponentsPackage.eINSTANCE.getComponentInstance_Component();
    EClass EDIT_INSTANCE = ComponentsPackage.eINSTANCE.getEditInstance();
    EClass FRAME_INSTANCE = ComponentsPackage.eINSTANCE.getFrameInstance();
    EClass GROUP_INSTANCE = ComponentsPackage.eINSTANCE.getGroupInstance();
    EReference GROUP_INSTANCE__COMPONENT_INSTANCES = ComponentsPackage.eINSTANCE.getGroupInstance_ComponentInstances();
    EClass HYPER_LINK_INSTANCE = ComponentsPackage.eINSTANCE.getHyperLinkInstance();
    EClass LIST_VIEW_INSTANCE = ComponentsPackage.eINSTANCE.getListViewInstance();
    EClass MULTI_GROUP_INSTANCE = ComponentsPackage.eINSTANCE.getMultiGroupInstance();
    EReference MULTI_GROUP_INSTANCE__ITEMS = ComponentsPackage.eINSTANCE.getMultiGroupInstance_Items();
    EClass MULTI_GROUP_ITEM = ComponentsPackage.eINSTANCE.getMultiGroupItem();
    EReference MULTI_GROUP_ITEM__KEY_INSTANCE = ComponentsPackage.eINSTANCE.getMultiGroupItem_KeyInstance();
    EClass RADIO_BUTTON_INSTANCE = ComponentsPackage.eINSTANCE.getRadioButtonInstance();
    EClass STATIC_TEXT_INSTANCE = ComponentsPackage.eINSTANCE.getStaticTextInstance();
  }

}
