package org.velneza.model.screens;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.velneza.model.screens.impl.ScreensPackageImpl;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see org.velneza.model.screens.ScreensFactory
 * @model kind="package"
 * @generated
 */
public interface ScreensPackage extends EPackage
{
   /**
    * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   String eNAME = "screens";

   /**
    * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   String eNS_URI = "http:///org/velneza/model/screens.ecore";

   /**
    * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   String eNS_PREFIX = "org.velneza.model.screens";

   /**
    * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   ScreensPackage eINSTANCE = ScreensPackageImpl.init();

   /**
    * The meta object id for the '{@link org.velneza.model.screens.impl.CommentImpl <em>Comment</em>}' class.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see org.velneza.model.screens.impl.CommentImpl
    * @see org.velneza.model.screens.impl.ScreensPackageImpl#getComment()
    * @generated
    */
   int COMMENT = 0;

   /**
    * The meta object id for the '{@link org.velneza.model.screens.impl.CommentLayerImpl <em>Comment Layer</em>}'
    * class. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see org.velneza.model.screens.impl.CommentLayerImpl
    * @see org.velneza.model.screens.impl.ScreensPackageImpl#getCommentLayer()
    * @generated
    */
   int COMMENT_LAYER = 1;

   /**
    * The meta object id for the '{@link org.velneza.model.screens.impl.IAttributeImpl <em>IAttribute</em>}' class.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see org.velneza.model.screens.impl.IAttributeImpl
    * @see org.velneza.model.screens.impl.ScreensPackageImpl#getIAttribute()
    * @generated
    */
   int IATTRIBUTE = 2;

   /**
    * The meta object id for the '{@link org.velneza.model.screens.impl.KeyImpl <em>Key</em>}' class. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see org.velneza.model.screens.impl.KeyImpl
    * @see org.velneza.model.screens.impl.ScreensPackageImpl#getKey()
    * @generated
    */
   int KEY = 4;

   /**
    * The meta object id for the '{@link org.velneza.model.screens.impl.ScreenImpl <em>Screen</em>}' class. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see org.velneza.model.screens.impl.ScreenImpl
    * @see org.velneza.model.screens.impl.ScreensPackageImpl#getScreen()
    * @generated
    */
   int SCREEN = 5;

   /**
    * The meta object id for the '{@link org.velneza.model.IInternalEObject <em>Internal EObject</em>}' class.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see org.velneza.model.IInternalEObject
    * @see org.velneza.model.impl.VelneZaModelImplPackageImpl#getInternalEObject()
    * @generated
    */
   int INTERNAL_EOBJECT = 6;

   /**
    * The number of structural features of the '<em>Internal EObject</em>' class. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int INTERNAL_EOBJECT_FEATURE_COUNT = 0;

   /**
    * The meta object id for the '{@link org.velneza.model.screens.impl.IModelInternalEObjectImpl <em>IModel
    * Internal EObject</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see org.velneza.model.screens.impl.IModelInternalEObjectImpl
    * @see org.velneza.model.screens.impl.ScreensPackageImpl#getIModelInternalEObject()
    * @generated
    */
   int IMODEL_INTERNAL_EOBJECT = 3;

   /**
    * The number of structural features of the '<em>IModel Internal EObject</em>' class. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT = 0;

   /**
    * The feature id for the '<em><b>Parent</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc
    * -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT__PARENT = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 0;

   /**
    * The feature id for the '<em><b>Screen</b></em>' container reference. <!-- begin-user-doc --> <!-- end-user-doc
    * -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT__SCREEN = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 1;

   /**
    * The feature id for the '<em><b>X</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT__X = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 2;

   /**
    * The feature id for the '<em><b>Y</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT__Y = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 3;

   /**
    * The feature id for the '<em><b>Width</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT__WIDTH = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 4;

   /**
    * The feature id for the '<em><b>Height</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT__HEIGHT = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 5;

   /**
    * The feature id for the '<em><b>Visible</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT__VISIBLE = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 6;

   /**
    * The feature id for the '<em><b>Enabled</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT__ENABLED = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 7;

   /**
    * The feature id for the '<em><b>Zorder</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT__ZORDER = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 8;

   /**
    * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT__NAME = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 9;

   /**
    * The feature id for the '<em><b>Text</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT__TEXT = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 10;

   /**
    * The number of structural features of the '<em>Comment</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT_FEATURE_COUNT = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 11;

   /**
    * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT_LAYER__NAME = INTERNAL_EOBJECT_FEATURE_COUNT + 0;

   /**
    * The feature id for the '<em><b>Comments</b></em>' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT_LAYER__COMMENTS = INTERNAL_EOBJECT_FEATURE_COUNT + 1;

   /**
    * The number of structural features of the '<em>Comment Layer</em>' class. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int COMMENT_LAYER_FEATURE_COUNT = INTERNAL_EOBJECT_FEATURE_COUNT + 2;

   /**
    * The number of structural features of the '<em>IAttribute</em>' class. <!-- begin-user-doc --> <!-- end-user-doc
    * -->
    * 
    * @generated
    * @ordered
    */
   int IATTRIBUTE_FEATURE_COUNT = 0;

   /**
    * The feature id for the '<em><b>Attributes</b></em>' containment reference list. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int KEY__ATTRIBUTES = 0;

   /**
    * The number of structural features of the '<em>Key</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int KEY_FEATURE_COUNT = 1;

   /**
     * The meta object id for the '{@link org.velneza.model.IFileModel <em>IFile Model</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.velneza.model.IFileModel
     * @see org.velneza.model.impl.VelneZaModelImplPackageImpl#getIFileModel()
     * @generated
     */
   int IFILE_MODEL = 7;

   /**
     * The number of structural features of the '<em>IFile Model</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
   int IFILE_MODEL_FEATURE_COUNT = IMODEL_INTERNAL_EOBJECT_FEATURE_COUNT + 0;

   /**
    * The feature id for the '<em><b>Shapes</b></em>' containment reference list. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int SCREEN__SHAPES = IFILE_MODEL_FEATURE_COUNT + 0;

   /**
     * The feature id for the '<em><b>Layers</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
   int SCREEN__LAYERS = IFILE_MODEL_FEATURE_COUNT + 1;

   /**
    * The feature id for the '<em><b>Image Path</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    * @ordered
    */
   int SCREEN__IMAGE_PATH = IFILE_MODEL_FEATURE_COUNT + 2;

   /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
   int SCREEN__NAME = IFILE_MODEL_FEATURE_COUNT + 3;

   /**
     * The number of structural features of the '<em>Screen</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
   int SCREEN_FEATURE_COUNT = IFILE_MODEL_FEATURE_COUNT + 4;

   /**
    * Returns the meta object for class '{@link org.velneza.model.screens.Comment <em>Comment</em>}'. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Comment</em>'.
    * @see org.velneza.model.screens.Comment
    * @generated
    */
   EClass getComment();

   /**
    * Returns the meta object for the attribute '{@link org.velneza.model.screens.Comment#getText <em>Text</em>}'. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the attribute '<em>Text</em>'.
    * @see org.velneza.model.screens.Comment#getText()
    * @see #getComment()
    * @generated
    */
   EAttribute getComment_Text();

   /**
    * Returns the meta object for class '{@link org.velneza.model.screens.CommentLayer <em>Comment Layer</em>}'.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Comment Layer</em>'.
    * @see org.velneza.model.screens.CommentLayer
    * @generated
    */
   EClass getCommentLayer();

   /**
    * Returns the meta object for the attribute '{@link org.velneza.model.screens.CommentLayer#getName <em>Name</em>}'.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the attribute '<em>Name</em>'.
    * @see org.velneza.model.screens.CommentLayer#getName()
    * @see #getCommentLayer()
    * @generated
    */
   EAttribute getCommentLayer_Name();

   /**
    * Returns the meta object for the containment reference list '{@link org.velneza.model.screens.CommentLayer#getComments <em>Comments</em>}'.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the containment reference list '<em>Comments</em>'.
    * @see org.velneza.model.screens.CommentLayer#getComments()
    * @see #getCommentLayer()
    * @generated
    */
   EReference getCommentLayer_Comments();

   /**
    * Returns the meta object for class '{@link org.velneza.model.screens.IAttribute <em>IAttribute</em>}'. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>IAttribute</em>'.
    * @see org.velneza.model.screens.IAttribute
    * @generated
    */
   EClass getIAttribute();

   /**
    * Returns the meta object for class '{@link org.velneza.model.screens.IModelInternalEObject <em>IModel Internal EObject</em>}
    * '. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>IModel Internal EObject</em>'.
    * @see org.velneza.model.screens.IModelInternalEObject
    * @generated
    */
   EClass getIModelInternalEObject();

   /**
    * Returns the meta object for class '{@link org.velneza.model.screens.Key <em>Key</em>}'. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Key</em>'.
    * @see org.velneza.model.screens.Key
    * @generated
    */
   EClass getKey();

   /**
    * Returns the meta object for the containment reference list '{@link org.velneza.model.screens.Key#getAttributes <em>Attributes</em>}'.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the containment reference list '<em>Attributes</em>'.
    * @see org.velneza.model.screens.Key#getAttributes()
    * @see #getKey()
    * @generated
    */
   EReference getKey_Attributes();

   /**
    * Returns the meta object for class '{@link org.velneza.model.screens.Screen <em>Screen</em>}'. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Screen</em>'.
    * @see org.velneza.model.screens.Screen
    * @generated
    */
   EClass getScreen();

   /**
    * Returns the meta object for the containment reference list '{@link org.velneza.model.screens.Screen#getLayers <em>Layers</em>}'.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the containment reference list '<em>Layers</em>'.
    * @see org.velneza.model.screens.Screen#getLayers()
    * @see #getScreen()
    * @generated
    */
   EReference getScreen_Layers();

   /**
    * Returns the meta object for the attribute '{@link org.velneza.model.screens.Screen#getImagePath <em>Image Path</em>}'.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for the attribute '<em>Image Path</em>'.
    * @see org.velneza.model.screens.Screen#getImagePath()
    * @see #getScreen()
    * @generated
    */
   EAttribute getScreen_ImagePath();

   /**
     * Returns the meta object for the attribute '{@link org.velneza.model.screens.Screen#getName <em>Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see org.velneza.model.screens.Screen#getName()
     * @see #getScreen()
     * @generated
     */
   EAttribute getScreen_Name();

   /**
     * Returns the meta object for class '{@link org.velneza.model.IFileModel <em>IFile Model</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>IFile Model</em>'.
     * @see org.velneza.model.IFileModel
     * @generated
     */
   EClass getIFileModel();

   /**
    * Returns the meta object for class '{@link org.velneza.model.IInternalEObject <em>Internal EObject</em>}'. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the meta object for class '<em>Internal EObject</em>'.
    * @see org.velneza.model.IInternalEObject
    * @generated
    */
   EClass getInternalEObject();

   /**
    * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @return the factory that creates the instances of the model.
    * @generated
    */
   ScreensFactory getScreensFactory();

   /**
    * <!-- begin-user-doc --> Defines literals for the meta objects that represent
    * <ul>
    * <li>each class,</li>
    * <li>each feature of each class,</li>
    * <li>each operation of each class,</li>
    * <li>each enum,</li>
    * <li>and each data type</li>
    * </ul>
    * <!-- end-user-doc -->
    * 
    * @generated
    */
   interface Literals
   {
      /**
       * The meta object literal for the '{@link org.velneza.model.screens.impl.CommentImpl <em>Comment</em>}' class.
       * <!-- begin-user-doc --> <!-- end-user-doc -->
       * 
       * @see org.velneza.model.screens.impl.CommentImpl
       * @see org.velneza.model.screens.impl.ScreensPackageImpl#getComment()
       * @generated
       */
      EClass COMMENT = eINSTANCE.getComment();

      /**
       * The meta object literal for the '<em><b>Text</b></em>' attribute feature. <!-- begin-user-doc --> <!--
       * end-user-doc -->
       * 
       * @generated
       */
      EAttribute COMMENT__TEXT = eINSTANCE.getComment_Text();

      /**
       * The meta object literal for the '{@link org.velneza.model.screens.impl.CommentLayerImpl
       * <em>Comment Layer</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
       * 
       * @see org.velneza.model.screens.impl.CommentLayerImpl
       * @see org.velneza.model.screens.impl.ScreensPackageImpl#getCommentLayer()
       * @generated
       */
      EClass COMMENT_LAYER = eINSTANCE.getCommentLayer();

      /**
       * The meta object literal for the '<em><b>Name</b></em>' attribute feature. <!-- begin-user-doc --> <!--
       * end-user-doc -->
       * 
       * @generated
       */
      EAttribute COMMENT_LAYER__NAME = eINSTANCE.getCommentLayer_Name();

      /**
       * The meta object literal for the '<em><b>Comments</b></em>' containment reference list feature. <!--
       * begin-user-doc --> <!-- end-user-doc -->
       * 
       * @generated
       */
      EReference COMMENT_LAYER__COMMENTS = eINSTANCE.getCommentLayer_Comments();

      /**
       * The meta object literal for the '{@link org.velneza.model.screens.impl.IAttributeImpl <em>IAttribute</em>}'
       * class. <!-- begin-user-doc --> <!-- end-user-doc -->
       * 
       * @see org.velneza.model.screens.impl.IAttributeImpl
       * @see org.velneza.model.screens.impl.ScreensPackageImpl#getIAttribute()
       * @generated
       */
      EClass IATTRIBUTE = eINSTANCE.getIAttribute();

      /**
       * The meta object literal for the '{@link org.velneza.model.screens.impl.IModelInternalEObjectImpl
       * <em>IModel Internal EObject</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
       * 
       * @see org.velneza.model.screens.impl.IModelInternalEObjectImpl
       * @see org.velneza.model.screens.impl.ScreensPackageImpl#getIModelInternalEObject()
       * @generated
       */
      EClass IMODEL_INTERNAL_EOBJECT = eINSTANCE.getIModelInternalEObject();

      /**
       * The meta object literal for the '{@link org.velneza.model.screens.impl.KeyImpl <em>Key</em>}' class. <!--
       * begin-user-doc --> <!-- end-user-doc -->
       * 
       * @see org.velneza.model.screens.impl.KeyImpl
       * @see org.velneza.model.screens.impl.ScreensPackageImpl#getKey()
       * @generated
       */
      EClass KEY = eINSTANCE.getKey();

      /**
       * The meta object literal for the '<em><b>Attributes</b></em>' containment reference list feature. <!--
       * begin-user-doc --> <!-- end-user-doc -->
       * 
       * @generated
       */
      EReference KEY__ATTRIBUTES = eINSTANCE.getKey_Attributes();

      /**
       * The meta object literal for the '{@link org.velneza.model.screens.impl.ScreenImpl <em>Screen</em>}' class. <!--
       * begin-user-doc --> <!-- end-user-doc -->
       * 
       * @see org.velneza.model.screens.impl.ScreenImpl
       * @see org.velneza.model.screens.impl.ScreensPackageImpl#getScreen()
       * @generated
       */
      EClass SCREEN = eINSTANCE.getScreen();

      /**
       * The meta object literal for the '<em><b>Layers</b></em>' containment reference list feature. <!--
       * begin-user-doc --> <!-- end-user-doc -->
       * 
       * @generated
       */
      EReference SCREEN__LAYERS = eINSTANCE.getScreen_Layers();

      /**
       * The meta object literal for the '<em><b>Image Path</b></em>' attribute feature. <!-- begin-user-doc --><!-- end-user-doc -->
       * 
       * @generated
       */
      EAttribute SCREEN__IMAGE_PATH = eINSTANCE.getScreen_ImagePath();

      /**
       * The meta object literal for the '<em><b>Name</b></em>' attribute feature. <!-- begin-user-doc --><!-- end-user-doc -->
       * 
       * @generated
       */
      EAttribute SCREEN__NAME = eINSTANCE.getScreen_Name();

      /**
       * The meta object literal for the '{@link org.velneza.model.IFileModel <em>IFile Model</em>}' class. <!--
       * begin-user-doc --> <!-- end-user-doc -->
       * 
       * @see org.velneza.model.IFileModel
       * @see org.velneza.model.impl.VelneZaModelImplPackageImpl#getIFileModel()
       * @generated
       */
      EClass IFILE_MODEL = eINSTANCE.getIFileModel();

      /**
       * The meta object literal for the '{@link org.velneza.model.IInternalEObject <em>Internal EObject</em>}' class. <!--
       * begin-user-doc --> <!-- end-user-doc -->
       * 
       * @see org.velneza.model.IInternalEObject
       * @see org.velneza.model.impl.VelneZaModelImplPackageImpl#getInternalEObject()
       * @generated
       */
      EClass INTERNAL_EOBJECT = eINSTANCE.getInternalEObject();

   }

} // ScreensPackage
