/*
 * Describes one diagnostic raised against a model: its kind from ProblemType, an integer severity
 * and a message. It also gives where the problem sits, through a model element and a text offset
 * and length.
 */
package org.velneza.model.tools;

import org.velneza.model.ITextModel;

public interface IModelProblem {

    /**
     * Severities are plain ints rather than an enum, rising from 0 for information to 2 for error,
     * so a larger value means a more serious problem.
     */
    public static final int SEVERITY_INFO     = 0;
    public static final int SEVERITY_WARNING  = 1;
    public static final int SEVERITY_ERROR    = 2;

    /**
     * Classifies the rule a problem breaks, such as missing titles or ids, badly numbered or
     * structured steps, undefined actors, unresolved references and spelling.
     */
    public static enum ProblemType { OBJECT_HAS_NO_TITLE_PROPERTY,
                                     OBJECT_HAS_NO_ID_PROPERTY,
                                     STEP_WITHOUT_A_NUMBER,
                                     STEP_WITHOUT_A_TITLE,
                                     HERE_SHOULD_GO_AN_EXTENSION_ONLY,
                                     NUMBER_NOT_FORMATTED_PROPERLY,
                                     DUPLICATED_PROPERTY,
                                     ORPHAN_EXTENSION,
                                     REFERENCE_UNRESOLVED,
                                     BAD_STARTING_NUMBER,
                                     BAD_NUMBER_SHOULD_BE_NUMERIC,
                                     BAD_SUBNUMBER_DONT_MATCH,
                                     BAD_NUMBER_SEQUENCE,
                                     BAD_FIRST_NUMBER_LEVEL,
                                     BAD_STRUCTURE_OF_STEPS,
                                     OBJECT_HAS_EMPTY_TITLE,
                                     OBJECT_HAS_EMPTY_ID,
                                     ID_DOESNT_CORRESPOND_FILENAME,
                                     ACTOR_NOT_DEFINED,
                                     PRIMARY_ACTOR_NOT_DEFINED,
                                     ACTOR_DOESNT_HAVE_NAME,
                                     ACTOR_DOESNT_HAVE_ALIASES,
                                     PRIMARY_ACTOR_EMPTY,
                                     SECONDARY_ACTOR_DECLARED_MORE_THAN_ONCE,
                                     LEVEL_NOT_DEFINED,
                                     BAD_LEVEL_DECLARED,
                                     BAD_REFERENCE,
                                     SPELLING_ERROR
                                     };

    public ProblemType getProblemType();
    /**
     * Offset and length together give the span of text the problem covers.
     */
    public int getOffset();
    public ITextModel getModelElement();
    public String getMessage();
    public int getSeverity();
    public int getLength();

}
