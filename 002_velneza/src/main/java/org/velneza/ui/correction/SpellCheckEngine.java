package org.velneza.ui.correction;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.velneza.ui.VelneZaUIPlugin;
import org.velneza.ui.preferences.PreferenceConstants;

/**
 * The spelling engine of the VelneZa editors: the word list of the project's language (a bundle
 * file dictionaries/LANGUAGE.dictionary, one word a line) and the project's own words (the file
 * .settings/org.velneza.ui.dictionary that "Add to dictionary" writes).
 */
public class SpellCheckEngine {

	/** Folder of the language word lists in the bundle. */
	public static final String DICTIONARIES_FOLDER = "dictionaries";

	public static final String DICTIONARY_EXTENSION = ".dictionary";

	private static final String USER_DICTIONARY = ".settings/org.velneza.ui.dictionary";

	private static final int MAX_PROPOSALS = 10;

	private static SpellCheckEngine instance;

	private final Map<String, Set<String>> languages = new HashMap<String, Set<String>>();

	private final Map<IProject, Set<String>> userWords = new HashMap<IProject, Set<String>>();

	private final SpellChecker checker = new SpellChecker();

	private IProject project;

	private String language;

	public static synchronized SpellCheckEngine getInstance() {
		if (instance == null) {
			instance = new SpellCheckEngine();
		}
		return instance;
	}

	public ISpellChecker getSpellChecker() {
		return checker;
	}

	/**
	 * Loads the dictionaries of the resource's project, unless they are loaded already.
	 */
	public synchronized void replaceDictionaries(IResource resource) {
		if (resource == null) {
			return;
		}
		IProject newProject = resource.getProject();
		String newLanguage = new ProjectScope(newProject).getNode(PreferenceConstants.CORRECTION_PREFERENCES_NODE)
				.get(PreferenceConstants.PREF_SPELLING_DICTIONARY_LANGUAGE, "");
		if (newLanguage.equals("")) {
			newLanguage = defaultLanguage();
		}
		if (newProject.equals(project) && newLanguage.equals(language)) {
			return;
		}
		loadLanguage(newLanguage);
		if (!userWords.containsKey(newProject)) {
			Set<String> words = new HashSet<String>();
			IFile file = newProject.getFile(USER_DICTIONARY);
			if (file.exists()) {
				try {
					readWords(file.getContents(true), words);
				} catch (CoreException | IOException e) {
					VelneZaUIPlugin.log(e);
				}
			}
			userWords.put(newProject, words);
		}
		project = newProject;
		language = newLanguage;
	}

	/**
	 * Adds the word to the current project's dictionary, in memory and in its file.
	 * 
	 * @return false when there is no current project or the file can't be written
	 */
	public synchronized boolean addToUserDictionary(String word) {
		if (project == null) {
			return false;
		}
		IFile file = project.getFile(USER_DICTIONARY);
		InputStream line = new ByteArrayInputStream((word + "\n").getBytes(StandardCharsets.UTF_8));
		try {
			if (file.exists()) {
				file.appendContents(line, true, false, null);
			} else {
				if (!file.getParent().exists()) {
					((org.eclipse.core.resources.IFolder) file.getParent()).create(true, true, null);
				}
				file.create(line, true, null);
			}
		} catch (CoreException e) {
			VelneZaUIPlugin.log(e);
			return false;
		}
		checker.addWord(word);
		return true;
	}

	private static void readWords(InputStream in, Set<String> words) throws IOException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0) {
					words.add(line.trim());
				}
			}
		}
	}

	private static String defaultLanguage() {
		return VelneZaUIPlugin.getDefault().getPreferenceStore().getString(PreferenceConstants.PREF_SPELLING_DICTIONARY_LANGUAGE);
	}

	private void loadLanguage(String newLanguage) {
		if (!languages.containsKey(newLanguage)) {
			Set<String> words = new HashSet<String>();
			try {
				readWords(FileLocator.openStream(VelneZaUIPlugin.getDefault().getBundle(),
						new Path(DICTIONARIES_FOLDER + "/" + newLanguage + DICTIONARY_EXTENSION), false), words);
			} catch (IOException e) {
				VelneZaUIPlugin.log(e);
			}
			languages.put(newLanguage, words);
		}
	}

	/**
	 * Before any VelneZa file is checked (the platform's text editors use the engine too), the
	 * plug-in's language applies.
	 */
	private void ensureLanguage() {
		if (language == null) {
			language = defaultLanguage();
			loadLanguage(language);
		}
	}

	private boolean known(String word) {
		Set<String> user = userWords.get(project);
		Set<String> base = languages.get(language);
		return (user != null && user.contains(word)) || (base != null && base.contains(word));
	}

	/**
	 * Checks against the current project's dictionaries; a capitalised word is also right
	 * when its lower-case form is.
	 */
	private class SpellChecker implements ISpellChecker {

		public boolean isCorrect(String word) {
			synchronized (SpellCheckEngine.this) {
				ensureLanguage();
				return known(word) || known(word.toLowerCase());
			}
		}

		public void addWord(String word) {
			synchronized (SpellCheckEngine.this) {
				Set<String> user = userWords.get(project);
				if (user != null) {
					user.add(word);
				}
			}
		}

		/**
		 * The dictionary words at an edit distance of at most 2, nearest first; the first
		 * letter's case follows the misspelt word.
		 */
		public Collection<RankedWordProposal> getProposals(String word, boolean sentence) {
			TreeSet<RankedWordProposal> proposals = new TreeSet<RankedWordProposal>();
			String lower = word.toLowerCase();
			boolean capital = sentence || (word.length() > 0 && Character.isUpperCase(word.charAt(0)));
			Set<String> candidates;
			synchronized (SpellCheckEngine.this) {
				ensureLanguage();
				candidates = new HashSet<String>(languages.getOrDefault(language, new HashSet<String>()));
				candidates.addAll(userWords.getOrDefault(project, new HashSet<String>()));
			}
			for (String candidate : candidates) {
				if (Math.abs(candidate.length() - lower.length()) > 2) {
					continue;
				}
				int distance = distance(lower, candidate.toLowerCase());
				if (distance <= 2) {
					String text = capital ? Character.toUpperCase(candidate.charAt(0)) + candidate.substring(1) : candidate;
					proposals.add(new RankedWordProposal(text, distance));
				}
			}
			while (proposals.size() > MAX_PROPOSALS) {
				proposals.pollLast();
			}
			return proposals;
		}

		/** Edit distance counting insertions, deletions, substitutions and swaps of neighbours. */
		private int distance(String a, String b) {
			int[][] d = new int[a.length() + 1][b.length() + 1];
			for (int i = 0; i <= a.length(); i++) {
				d[i][0] = i;
			}
			for (int j = 0; j <= b.length(); j++) {
				d[0][j] = j;
			}
			for (int i = 1; i <= a.length(); i++) {
				for (int j = 1; j <= b.length(); j++) {
					int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
					d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + cost);
					if (i > 1 && j > 1 && a.charAt(i - 1) == b.charAt(j - 2) && a.charAt(i - 2) == b.charAt(j - 1)) {
						d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + 1);
					}
				}
			}
			return d[a.length()][b.length()];
		}
	}
}
