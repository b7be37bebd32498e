/*
 * Feeds a JasperReports fill with one record per increment of the project's increments controller.
 * The constructor builds every record up front as a map of named field values, including a text
 * block that lists actor and use case effort, then each use case's effort and its step IDs. next
 * consumes that list from the head, and getFieldValue reads the map chosen by the last next call.
 */
package org.velneza.auto_ec.increments.report;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.velneza.auto_ec.model.increments.IIncrement;
import org.velneza.auto_ec.model.increments.IIncrementStep;
import org.velneza.auto_ec.model.increments.IIncrementUseCase;
import org.velneza.auto_ec.model.increments.IIncrementsControler;
import org.velneza.auto_ec.model.increments.IIncrementsControlerProxy;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.model.IUCProject;

public class IncrementDataSource implements JRDataSource {
	/**
	 * Records not yet consumed; while the source is being read, the head is the current record.
	 */
	private ArrayList<Map> list;
	private Map<String, Object> fields;

	@SuppressWarnings("deprecation")
	public IncrementDataSource(IUCProject project, IIncrementsControlerProxy incControlerProxy) throws UnsupportedEncodingException {
		list = new ArrayList<Map>();
		fields = null;
		
		IIncrementsControler incControler = incControlerProxy.getControler();
		
		for(IIncrement increment : incControler.getIncrements()) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("increment_name", increment.getID());
			map.put("increment_available_hours", increment.getAvailableHours());
			map.put("increment_estimated_hours", increment.getEstimatedWorkInHours());
			
			StringBuffer content = new StringBuffer();
			
			content.append("+ Actors [ "+increment.calculateEffortForIncrementAssignedActorsInHours()+"h ]\n");
			content.append("+ Use Cases [ "+increment.calculateEffortForIncrementAssignedUseCasesInHours()+"h ]\n");
			
			for(IIncrementUseCase incUseCase : increment.getIncrementUseCases()) {
				IUseCaseNode useCaseNode = incUseCase.produceUseCaseNode();
				content.append("    - "+useCaseNode.getName()+" [ "+useCaseNode.calculateEffortForAssignedPartInHours(increment)+"h ] \n");
				
				// For steps with text IDs 1, 2 and 3 the loop below produces "     { 1, 2, 3 }" on
				// its own line; a use case with no steps adds no brace line.
				ArrayList<IIncrementStep> incStpes = new ArrayList<IIncrementStep>(incUseCase.getIncrementSteps());
				if(incStpes.size() > 0)
					content.append("     { ");
				
				for(int i=0; i<incStpes.size(); i++) {
					IIncrementStep incStep = incStpes.get(i);
					IStepNode stepNode = incStep.produceStepNode();
					
					content.append(stepNode.getTextID()+(i == incStpes.size()-1 ? "" : ", "));
				}
				
				if(incStpes.size() > 0)
					content.append(" }\n");
			}
			
			// Characters that windows-1250 cannot represent become question marks in this round
			// trip, so only that code page's characters reach the report before the listed Polish
			// letters are replaced by unaccented ones.
			byte[] output = content.toString().getBytes(Charset.forName("windows-1250"));
			String encoded = new String(output, "Cp1250");
			
			map.put("increment_content", convertPolishChars(encoded));
			
			list.add(map);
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

	/**
	 * Removes the record returned last time, so the list shrinks and the source can be read only
	 * once; on the first call fields is null and nothing is removed.
	 */
	public boolean next() throws JRException {
		list.remove(fields);
		
		if(list.size() > 0) {
			fields = list.get(0);
			return true;
		} else
			return false;
	}

	/**
	 * Field names that are not keys of the current record yield null.
	 */
	public Object getFieldValue(JRField field) throws JRException {
		String fieldName = field.getName();
		if(fields.containsKey(fieldName))
			return fields.get(fieldName);
		else
			return null;
	}

}
