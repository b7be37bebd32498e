package org.velneza.auto_ec.increments.report;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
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
		try{
			// Locate report files inside the plugin bundle, logo path uses the system separator
			Bundle bundle = Platform.getBundle("org.velneza.auto_ec");
			// The bundle location has its "update@" prefix stripped, and the rest is used directly
			// as a path prefix for the report files.
			String pluginPath = bundle.getLocation().replaceFirst("update@", "");
			String reportPath = pluginPath + "jrxml/project_effort_report.jasper";
			// In a replaceAll replacement a backslash is special, so on Windows it is written
			// doubled. For example, "C:/p/jrxml/images/auto_ec_logo.gif" becomes
			// "C:\p\jrxml\images\auto_ec_logo.gif".
			String pathSep = System.getProperty("file.separator").equals("\\") ? "\\\\" : System.getProperty("file.separator");			
			String ucwLogoPath = (pluginPath + "jrxml/images/auto_ec_logo.gif").replaceAll("/", pathSep);
			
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
			JasperPrint reportFilled = JasperFillManager.fillReport(reportPath, parameters, new IncrementDataSource(project, incControlerProxy));
			// The PDF is written only if filling succeeds.
			JasperExportManager.exportReportToPdfFile(reportFilled, outputPath);
		}catch(Exception ex){
			// Every failure stops here and is only printed. createPDF never throws, so callers get
			// no signal that no PDF was produced.
			ex.printStackTrace();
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
