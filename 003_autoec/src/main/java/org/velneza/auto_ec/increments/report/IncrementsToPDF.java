package org.velneza.auto_ec.increments.report;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.velneza.auto_ec.AutoECPlugin;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.increments.IIncrementsControlerProxy;
import org.velneza.model.IUCProject;

public class IncrementsToPDF {
	private IUCProject project;
	private IIncrementsControlerProxy incControlerProxy;
	private String outputPath;

	public IncrementsToPDF(IUCProject project, String path) {
		this.project = project;
		
		IProjectEstimationsManager estimationsManager = (IProjectEstimationsManager) project.getProjectSingletonProxy("org.velneza.auto_ec.projectEstimationManager").getSingleton();
		this.incControlerProxy = estimationsManager.getIncrementsControlerProxy();
		
		this.outputPath = path;
	}
	
	public void createPDF() {
		Thread thread = Thread.currentThread();
		ClassLoader contextLoader = thread.getContextClassLoader();
		InputStream reportDesign = null;
		try{
			// Locate report files inside the plugin bundle: the design is compiled by the
			// JasperReports version embedded in this bundle, the logo is handed over as a file path.
			Bundle bundle = Platform.getBundle("org.velneza.auto_ec");
			reportDesign = FileLocator.openStream(bundle, new Path("jrxml/project_effort_report.jrxml"), false);
			String ucwLogoPath = new File(FileLocator.toFileURL(FileLocator.find(bundle, new Path("jrxml/images/auto_ec_logo.gif"), null)).getPath()).getPath();
			// JasperReports finds its extensions and the expression compiler through the
			// context class loader.
			thread.setContextClassLoader(getClass().getClassLoader());
			
			// Map filing the report parameters 
			Map<String, Object> parameters  = new HashMap<String, Object>();
			parameters.put("UCW_LOGO_IMAGE", ucwLogoPath);
			// The project name gets the same letter mapping as the row content, so the header and
			// body match.
			parameters.put("PROJECT_NAME", convertPolishChars(project.getProjectInfo().getProjectName()));
			parameters.put("OVERAL_AVAILABLE_HOURS", incControlerProxy.getControler().getTotalAvailableHours());
			parameters.put("OVERAL_ESTIMATED_HOURS", incControlerProxy.getControler().getTotalEstimatedHours());
			// The same image path serves as both the workbench logo and the project logo.
			parameters.put("PROJECT_LOGO", ucwLogoPath);
			
			// fill & export
			JasperPrint reportFilled = JasperFillManager.fillReport(JasperCompileManager.compileReport(reportDesign), parameters, new IncrementDataSource(project, incControlerProxy));
			// The PDF is written only if filling succeeds.
			JasperExportManager.exportReportToPdfFile(reportFilled, outputPath);
		}catch(Exception ex){
			// Every failure stops here and goes to the workbench log, which shows that no PDF was
			// produced. createPDF never throws.
			AutoECPlugin.log(ex);
		}finally{
			thread.setContextClassLoader(contextLoader);
			if (reportDesign != null) {
				try {
					reportDesign.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private String convertPolishChars(String str) {
    	return str.replaceAll("ż", "z")
    			  .replaceAll("Ż", "Z")
    			  .replaceAll("ń", "n")
    			  .replaceAll("Ń", "N")
    			  .replaceAll("ś", "s")
    			  .replaceAll("Ś", "S")
    			  .replaceAll("ą", "a")
    			  .replaceAll("Ą", "A")
    			  .replaceAll("ć", "c")
    			  .replaceAll("Ć", "C")
    			  .replaceAll("ę", "e")
    			  .replaceAll("Ę", "E");
	}
}
