package org.velneza.generator;

import java.io.StringWriter;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.velneza.VelneZaException;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.util.ResourceUtils;
import org.velneza.util.UCTool;
import org.mivazo.resource.AbsFileResourceLoader;

/**
 * Wraps a Velocity engine whose templates resolve against the template folder on disk. Each
 * processTemplate call overwrites filename and generatedContents.
 */
public class GeneratorEngine {

	private boolean reloadMacros;

	private VelocityEngine ve;

	private IFolder templatePath;
	private IUCProject project;
	private String filename;
	private String generatedContents;
	public String getFilename() {
		return filename;
	}



	private void setFilename(String filename) {
		this.filename = filename;
	}



	public String getGeneratedContents() {
		return generatedContents;
	}



	public void setGeneratedContents(String generatedContents) {
		this.generatedContents = generatedContents;
	}



	public GeneratorEngine(IFolder templatePath, IUCProject project) {
		this.templatePath = templatePath;
		this.project = project;
	}



	/**
	 * Allows macros in the engines macro cache to be reloaded. 
	 * If true, a new engine is created for every request, so the macro
	 * library is parsed again before each generation.
	 */
	public void setReloadMacros(boolean reloadMacros) {
		this.reloadMacros = reloadMacros;
	}



	public String getRootPath() {
		return templatePath.getLocation().toOSString();
	}


	public VelocityEngine getVelocityEngine() {
		// While reloadMacros is set, a new engine is built on every call, so macros.vml is parsed
		// again. Otherwise the first engine is reused.
		if (reloadMacros || ve == null ) {
			try {
				ve = new VelocityEngine();
				
				ve.setProperty("file.resource.loader.class", AbsFileResourceLoader.class.getName());
				// The loader root is the template folder's file-system location.
				ve.setProperty("file.resource.loader.path",  getRootPath());
				ve.setProperty("velocimacro.library", getMacroLibrariesList());
				ve.setProperty("input.encoding", "UTF-8");
				ve.setProperty("output.encoding", "UTF-8");
				ve.setProperty("velocimacro.library.autoreload", "true");
				
				ve.init();
				
			} catch (Exception e) {
				VelneZaPlugin.log(e);
			}
		}
		return ve;
	}



	public String getMacroLibrariesList() {
		return "macros.vml";
	}



	/**
	 * Processes a single template and sets the filename and
	 * generatedContents properties.
	 * 
	 * @param modelObject		The model object being exported.
	 * @param templateIFile		The template file containing template tags.
	 * @throws CoreException
	 */
	public void processTemplate(IUCElement modelObject, IFile templateIFile) throws CoreException {
		if (modelObject == null) {
			return;
		}
		try {
			VelocityContext context = new VelocityContext();
			context.put("project", project);
			context.put("model", modelObject);
			// The template must set $filename. This empty default is what the check below rejects.
			context.put("filename", "");
			context.put("uctool",new UCTool());
			context.put("resourcetool",new ResourceUtils());
			StringWriter sw = new StringWriter();
			
			// The template is looked up by its path relative to the loader root (the template folder).
			getVelocityEngine().mergeTemplate(ResourceUtils.getFolderRelativePath(templateIFile, templatePath).toString(),"UTF-8", context, sw);

			// The filename is read back after merging because the template sets it with #set.
			String filename = context.get("filename").toString();

			if (filename==null || filename.length() <= 0) {
				throw new VelneZaException(String.format("Template %s didn't set $filename variable",templateIFile.getName()));
			}
			
			// Assign filename
			setFilename(filename);
			
			// Assign contents
			setGeneratedContents(sw.toString());
		} catch (Exception e) {
			// Every failure, including a missing $filename, is rethrown as a CoreException that
			// carries the cause.
			throw new CoreException(new Status(IStatus.ERROR,"org.velneza", 0, e.getMessage(), e));
		}
	}

}
