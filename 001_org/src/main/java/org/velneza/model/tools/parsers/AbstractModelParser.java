/*
 * Base for parsers that turn text into a file model and collect problems in the inherited
 * registry. parse stores the content and file, runs the subclass's parseModel inside
 * doParseCarefully and doParse, and then attaches the workbench file element. doParse clears old
 * problems, turns thrown or collected exceptions into problems with text offsets, and on success
 * runs ModelSetup and, if asked, BasicValidator. The content and file fields are overwritten by
 * each parse call and are read later when errors are converted to offsets.
 */
package org.velneza.model.tools.parsers;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IStatus;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IFileModel;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.internal.IParserException;
import org.velneza.model.internal.TokenMgrError;
import org.velneza.model.parsers.ParserFactory;
import org.velneza.model.tools.IModelParser;
import org.velneza.model.tools.IModelProblem;
import org.velneza.model.tools.impl.ModelProblem;
import org.velneza.model.tools.internal.ModelSetup;
import org.velneza.model.validators.BasicValidator;
import org.velneza.util.OffsetCounter;

public abstract class AbstractModelParser extends ProblemRegistryImpl implements
        IModelParser {

    /**
     * Text of the latest parse, which processException uses to turn line and column positions into
     * offsets.
     */
    String content;

    IUCProject project;

    IFile file;

    // set by the subclasses in parseModel()
    protected Collection<Exception> exceptions = new ArrayList<Exception>(0);

    public AbstractModelParser(IUCProject project) {
        this.project = project;
    }

    protected abstract IFileModel parseModel(String content) throws Exception;

    @Override
    public IFileModel parse(String content, IFile file, boolean validate) {
        this.content = content;
        this.file = file;

        IFileModel fileModel = doParseCarefully(validate);
        if (fileModel == null) {
            return null;
        }

        // The file is optional. When it is null, the model gets no file element.
        if (file != null) {
            fileModel.setFile((IUCWorkbenchModelFile) ParserFactory.getFileElement(this.file));
        }
        return fileModel;
    }

    @Override
    public IFileModel parse(Reader content, IFile file, boolean validateAfterParse) {

        StringWriter stringWriter = new StringWriter(20);
        try {
            // Reads to the end of the stream, one character at a time. A read error is logged
            // and no model is returned.
            int c;
            while ((c = content.read()) != -1) {
                stringWriter.write(c);
            }
            this.content = stringWriter.getBuffer().toString();
        } catch (IOException e) {
            VelneZaPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
            return null;
        }

        // Delegates to the String overload, which assigns the same text to the content field
        // again.
        return parse(this.content, file, validateAfterParse);
    }

    /*
     * Calls doParse and protects from unexpected crashes. This MUST be the only
     * place doParse() should be called from within the package
     */
    private IFileModel doParseCarefully(boolean validateAfterParse) {
        // Catches whatever doParse lets escape, including exceptions thrown by ModelSetup or the
        // validator in its finally block. In that case a zero-length problem is added at offset 0,
        // the error is logged and no model is returned.
        try {
            return doParse(validateAfterParse);
        } catch (Exception e) {
            registerProblem(new ModelProblem(0, 0,
                    "Parser has crashed. See workspace/.metadata/.log for details.",
                    IModelProblem.SEVERITY_ERROR, null));
            VelneZaPlugin.log(IStatus.ERROR, 0, "", e);
            e.printStackTrace();
        }

        return null;
    }

    private IFileModel doParse(boolean validateAfterParse) {
        IFileModel result = null;
        try {
            // Problems are cleared at the start so the list holds only this call's results.
            getProblems().clear();
            // If parseModel throws, result stays null and the finally block skips setup and
            // validation.
            result = parseModel(this.content);
        } catch (TokenMgrError ex) {
            processException(ex);
            return result;
        } catch (Exception ex) {
            processException(ex);
            return result;
        } finally {
            // With a model in hand, exceptions the subclass collected during parsing become
            // problems first. Setup then runs before validation, and validation runs only when
            // requested.
            if (result != null) {
                for (Exception ex : exceptions) {
                    processException(ex);
                }

                result.accept(new ModelSetup(getProblems()), null);

                if (validateAfterParse) {
                    result.accept(new BasicValidator(getProblems()), null);
                }
            }
        }

        return result;
    }

    protected void processException(Throwable ex) {
        if (ex instanceof TokenMgrError) {
            TokenMgrError err = (TokenMgrError) ex;
            int offset = OffsetCounter.countLineOffset(this.content,
                    err.getErrorLine() - 1) + err.getErrorColumn();
            int length = 1;
            registerProblem(new ModelProblem(offset, length, ex.getMessage(),
                    IModelProblem.SEVERITY_ERROR, null));
        } else if (ex instanceof IParserException) {
            // Parser errors point at the token after the current one. Its 1-based begin and end
            // columns are turned into an inclusive range. For a token on one line at columns 4 to
            // 6, where the line starts at L, offset is L + 3 and length is (L + 6 - 1) - (L + 3) +
            // 1 = 3.
            IParserException parserException = (IParserException) ex;
            int offset = OffsetCounter
                    .countLineOffset(
                            this.content,
                            parserException.getCurrentToken().getNext()
                                    .getBeginLine() - 1)
                    + parserException.getCurrentToken().getNext()
                            .getBeginColumn() - 1;
            int length = OffsetCounter.countLineOffset(
                    this.content,
                    parserException.getCurrentToken().getNext().getEndLine() - 1)
                    + parserException.getCurrentToken().getNext().getEndColumn()
                    - 1 - offset + 1;
            registerProblem(new ModelProblem(offset, length, ex.getMessage(),
                    IModelProblem.SEVERITY_ERROR, null));
        } else {
            // Any other throwable is only printed and logged. No problem is registered for it.
            ex.printStackTrace();
            VelneZaPlugin
                    .log(IStatus.ERROR, 0, ex.getMessage(), ex);
        }
    }

    /**
     * @return the project
     */
    public IUCProject getProject() {
        return project;
    }

    /**
     * @return the file
     */
    public IFile getFile() {
        return file;
    }
}
