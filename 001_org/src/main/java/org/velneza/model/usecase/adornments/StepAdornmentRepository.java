/*
 * Keeps each step's adornments in a map keyed by step UUID and stores it as XStream XML in a file
 * beside the use case file. Every map operation goes through getStepAdornmentsByStepId, which
 * calls load while the map is still null. load reads with a restricted type list; save writes the
 * whole map back and is skipped after a failed read. Changes made through addStep, renumberStep,
 * removeStep or getStepAdornments stay in memory until save is called.
 */
package org.velneza.model.usecase.adornments;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.velneza.VelneZaPlugin;
import org.velneza.model.usecase.impl.UseCase;

public class StepAdornmentRepository implements Serializable, IStepAdornmentRepository{

	private static final long serialVersionUID = 4050485603646780982L;
	private UseCase useCase;
	private HashMap<UUID, StepAdornments> stepAdornmentsByStepId;
	/**
	 * Appended to the use case's project-relative path: a use case at uc/Login.uc gets
	 * uc/Login.uc.ads.
	 */
	protected final static String ADORNMENTS_FILE_EXTENSION  = ".ads";
	/**
	 * True when the existing file could not be read, so save does not overwrite it.
	 */
	private boolean loadFailed = false;

	public StepAdornmentRepository(UseCase useCase){
		this.useCase = useCase;
	}
	
	@Override
	public UseCase getUseCase() {
		return useCase;
	}

	protected HashMap<UUID, StepAdornments> getStepAdornmentsByStepId(){
		if (stepAdornmentsByStepId == null){
			load();
		}
		return stepAdornmentsByStepId;
	}
	
	@SuppressWarnings("unchecked")
	protected void load(){
		// With no file the map simply starts empty and loadFailed stays false, so the first save
		// creates the file.
		if (getStepAdornmentFile().exists()){
			XStream xs = new XStream();
			// Types outside the allowed list make the read fail and end in the catch block below.
			allowAdornmentTypes(xs);
			InputStream contents = null;
			ObjectInputStream ois = null;
			try {
				contents = getStepAdornmentFile().getContents();
				ois = xs.createObjectInputStream(new InputStreamReader(contents));
				stepAdornmentsByStepId = (HashMap<UUID, StepAdornments>) ois.readObject();
			} catch (Exception e) {
				// Read or cast failures are logged; the map then starts empty, and save leaves the
				// file as it is.
				loadFailed = true;
				VelneZaPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
			} finally {
				// closeQuietly ignores null, so a failure before either stream was assigned still
				// closes whatever was opened.
				IOUtils.closeQuietly(ois);
				IOUtils.closeQuietly(contents);
			}
		}
		if (stepAdornmentsByStepId == null){//if nothing could have been loaded, create an empty map
			stepAdornmentsByStepId = new HashMap<UUID, StepAdornments>(10);
		}
	}

	/**
	 * Starts from denying all types, then admits null, primitives, String, the map, UUID,
	 * StepAdornments and any IStepAdornment implementation, resolving classes through this class's
	 * loader.
	 */
	private static void allowAdornmentTypes(XStream xs) {
		xs.addPermission(NoTypePermission.NONE);
		xs.addPermission(NullPermission.NULL);
		xs.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xs.allowTypes(new Class[] { String.class, HashMap.class, Map.class, UUID.class, StepAdornments.class });
		xs.setClassLoader(StepAdornmentRepository.class.getClassLoader());
		xs.allowTypeHierarchy(IStepAdornment.class);
	}

	@Override
	public void save(){
		try {
			// The getter loads first, so saving before any access writes the file's own contents,
			// or an empty map, back. A file that could not be read is not written.
			if (getStepAdornmentsByStepId() != null && !loadFailed){
				XStream xs = new XStream();
				StringWriter stringWriter = new StringWriter();
				ObjectOutputStream  oos= xs.createObjectOutputStream(stringWriter);
				oos.writeObject(getStepAdornmentsByStepId());
				// Closing ends the XML document, so it must come before the string is read.
				oos.close();
				IFile mapFile = getStepAdornmentFile();
				InputStream contentsIS = IOUtils.toInputStream(stringWriter.toString());
				// Either branch replaces the whole file; force true writes even when the resource
				// is out of sync, and local history is not kept.
				if (mapFile.exists()){
					mapFile.setContents(contentsIS, true, false, null);
				}else{
					mapFile.create(contentsIS, true, null);
				}
			}
		} catch (Exception e) {
			VelneZaPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}

	protected IFile getStepAdornmentFile() {
		IResource ucFile = getUseCase().getFile().getUnderlyingResource();
		String ucFileName = ucFile.getProjectRelativePath().toString();
		return ucFile.getProject().getFile(ucFileName+ADORNMENTS_FILE_EXTENSION);
	}
	
	/* (non-Javadoc)
	 * @see org.velneza.model.usecase.adornments.IStepAdornmentRepository#addStep(java.util.UUID)
	 */
	@Override
	public StepAdornments addStep(UUID stepId){
		// A null ID stores nothing and returns null; an existing entry for the ID is replaced by a
		// new empty one, losing its adornments.
		if (stepId != null){
			StepAdornments adornments = new StepAdornments();
			getStepAdornmentsByStepId().put(stepId,adornments);
			return adornments;
		}
		return null;
	}
	
	/* (non-Javadoc)
	 * @see org.velneza.model.usecase.adornments.IStepAdornmentRepository#renumberStep(java.util.UUID, java.util.UUID)
	 */
	@Override
	public void renumberStep(UUID newStepId, UUID oldStepId){
		// Moves the same adornments object to the new key, overwriting any entry there; nothing
		// changes if either ID is null or the old ID has no entry.
		if (newStepId != null && oldStepId !=null) {
			StepAdornments adornments = getStepAdornmentsByStepId().get(oldStepId);
			if (adornments!=null){
				getStepAdornmentsByStepId().remove(oldStepId);
				getStepAdornmentsByStepId().put(newStepId, adornments);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see org.velneza.model.usecase.adornments.IStepAdornmentRepository#removeStep(java.util.UUID)
	 */
	@Override
	public void removeStep(UUID stepId){
		if (stepId!= null && getStepAdornmentsByStepId().containsKey(stepId)){
			getStepAdornmentsByStepId().remove(stepId);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.velneza.model.usecase.adornments.IStepAdornmentRepository#getStepAdornments(java.util.UUID)
	 */
	@Override
	public StepAdornments getStepAdornments(UUID stepId){
		// A missing non-null ID gets a new empty entry stored and returned, so callers can add to
		// it at once; a null ID with no null key returns null.
		if (!getStepAdornmentsByStepId().containsKey(stepId)){ //If there is no map entry, create one
			return addStep(stepId);
		}
		return getStepAdornmentsByStepId().get(stepId);
	}
	
	@Override
	public String toString(){
		StringBuffer result = new StringBuffer();
		Set<UUID> keySet = getStepAdornmentsByStepId().keySet();
		List<UUID> keySetSorted = new ArrayList<UUID>(keySet);
		// Sorting by UUID's natural order gives stable output, one key and its adornments per
		// line.
		Collections.sort(keySetSorted);
		for  (UUID stepNo : keySetSorted){
			result.append(stepNo);
			result.append(" ");
			result.append(getStepAdornmentsByStepId().get(stepNo).toString());
			result.append("\n");
		}
		return result.toString();
	}
}
