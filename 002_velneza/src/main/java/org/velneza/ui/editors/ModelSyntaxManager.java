package org.velneza.ui.editors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorInput;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCProject;
import org.velneza.model.tools.IAliasRepository;

/**
 * Supplies the words the IEE editors highlight and link: the section words and
 * keywords of the file type, and the aliases of the project the edited file
 * belongs to.
 *
 */

public class ModelSyntaxManager {

	private ModelEditor editor;
	
	//section words
	private List<String> sectionWordsList;
	
	//keywords
	private List<String> keyWordsList;
	
	public ModelSyntaxManager(ModelEditor editor, String[] sectionKeywords, String[] innerKeywords) {
		this.editor = editor;
		this.sectionWordsList = new ArrayList<String>(Arrays.asList(sectionKeywords));
		this.keyWordsList = new ArrayList<String>(Arrays.asList(innerKeywords));
	}
	
	public List<String> getSectionWordsList() {
		return sectionWordsList;
	}
	
	public List<String> getKeyWordsList() {
		return keyWordsList;
	}
	
	/**
	 * The project's aliases in lower case, read anew on each call. The project
	 * comes from the editor input, because the scanners ask before the first
	 * model is parsed. Empty when the file is not in a VelneZa project.
	 */
	public Set<String> getAliasesList() {
		Set<String> aliases = new HashSet<String>();
		IUCProject project = getProject();
		IAliasRepository repository = project == null ? null : project.getAliasRepository();
		if (repository != null && repository.getAllAliases() != null) {
			for (String alias : repository.getAllAliases()) {
				// empty words would break the word detector, which reads their first char
				if (alias != null && alias.length() > 0)
					aliases.add(alias.toLowerCase());
			}
		}
		return aliases;
	}
	
	/**
	 * @return the length of the longest alias, 0 if there are none
	 */
	public int getMaxAliasLength() {
		int max = 0;
		for (String alias : getAliasesList()) {
			max = Math.max(max, alias.length());
		}
		return max;
	}
	
	private IUCProject getProject() {
		IEditorInput input = editor == null ? null : editor.getEditorInput();
		IFile file = input == null ? null : input.getAdapter(IFile.class);
		return file == null ? null : VelneZaPlugin.getProjectModelForFile(file);
	}
}
