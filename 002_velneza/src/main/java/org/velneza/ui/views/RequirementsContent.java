package org.velneza.ui.views;

import java.lang.reflect.Constructor;

import org.velneza.model.IUCProject;

/**
 * Packs the content that should be displayed by the {@link org.velneza.ui.views.UCNavigator}.
 *
 */
class RequirementsContent  {

	/**
	 * Order matters, because getVirtualFolder returns the folder at the same index as its class
	 * here. Each class needs a public constructor taking an IUCProject.
	 */
	private static final Class virtualClasses[] = new Class[]{
		ActorsVirtualFolder.class,
		UseCasesVirtualFolder.class,
		InformationObjectsVirtualFolder.class,
	};
	
	private IUCVirtualFolder[] virtualFolders = null;
	// the project that all the IRequirementsElement are held in
	private IUCProject project = null;
	
	public RequirementsContent(IUCProject project) {
		if(project == null){
			throw new IllegalArgumentException("parameter cannot be null");
		}
		this.project = project;
	}
	/**
	 * Returns a folder by it's class.
	 * 
	 * @param name class type of the IUCVitualFolderType
	 * @return the folder instance of the given class
	 */
	public IUCVirtualFolder getVirtualFolder(Class<?> name) {
		for(int i = 0; i < virtualClasses.length; i++){
			if(virtualClasses[i].equals(name)){
				return getContent()[i];
			}
		}
		throw new IllegalArgumentException("illegal class specified");
	}
	
	IUCVirtualFolder[] getContent(){
		// Folders are created once per instance and reused afterwards.
		if(virtualFolders == null){
			virtualFolders = new IUCVirtualFolder[virtualClasses.length];
			for(int i = 0; i < virtualClasses.length; i++){
				try{
					Constructor constructor = virtualClasses[i].getConstructor(IUCProject.class);
					virtualFolders[i] = (IUCVirtualFolder)constructor.newInstance(project);
				}catch(Exception e){
					System.out.println("error");
				}				
			}
		}
		return virtualFolders;
	}
}
