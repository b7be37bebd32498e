/*
 * Checks a parsed use case project for authoring problems by walking it as a visitor and appending
 * a ModelProblem for each finding to a list the caller supplies. The inherited generic visit picks
 * an interface overload. The overrides below cast the element to the concrete UseCase, Scenario or
 * Step and run the checks. Each check method then calls the inherited traversal so that children
 * are checked too. Use cases are checked before their children, while scenarios and steps are
 * checked after theirs; actors are checked only for a name.
 */
package org.velneza.model.validators;

import java.util.HashMap;
import java.util.List;

import org.velneza.model.ITextModel;
import org.velneza.model.actor.IActor;
import org.velneza.model.tools.IModelProblem;
import org.velneza.model.tools.IModelProblem.ProblemType;
import org.velneza.model.tools.impl.ModelProblem;
import org.velneza.model.usecase.IMainScenario;
import org.velneza.model.usecase.IScenario;
import org.velneza.model.usecase.IStep;
import org.velneza.model.usecase.IUseCase;
import org.velneza.model.usecase.IUseCaseReference;
import org.velneza.model.usecase.impl.Scenario;
import org.velneza.model.usecase.impl.Step;
import org.velneza.model.usecase.impl.UseCase;
import org.velneza.model.visitors.BasicModelVisitor;

public class BasicValidator extends BasicModelVisitor implements IModelValidator
{
	/**
	 * This is the same list passed to the constructor. Findings accumulate across visits and
	 * nothing here clears them, so a reused instance adds to earlier results.
	 */
	private List<IModelProblem> problems;

	public BasicValidator( List<IModelProblem> list )
	{
		this.problems = list;
	}

	@Override
	public List<IModelProblem> getProblems()
	{
		return problems;
	}
	
	/**
	 * Severity codes are IModelProblem.SEVERITY_INFO, SEVERITY_WARNING and SEVERITY_ERROR, as in
	 * every problem this class registers.
	 */
	protected void registerProblemWarning(ITextModel element, String message, ProblemType type )
	{
		this.getProblems().add( new ModelProblem( element, message, IModelProblem.SEVERITY_WARNING, type ) );
	}
	
	protected void registerProblemError(ITextModel element, String message, ProblemType type )
	{
		this.getProblems().add( new ModelProblem( element, message, IModelProblem.SEVERITY_ERROR, type ) );
	}
	
	protected void registerProblemInfo(ITextModel element, String message, ProblemType type )
	{
		this.getProblems().add( new ModelProblem( element, message, IModelProblem.SEVERITY_INFO, type ) );
	}
	
	
	public void visit( UseCase object, Object data )
	{
		// The resource name must be the ID plus ".uc", so ID UC12 needs UC12.uc. The warning is
		// attached to the ID value, and it is skipped when there is no ID value to point at.
		if ( object.getFile() != null && object.getCorrespondingResource().getName() != null
				&& !object.getCorrespondingResource().getName().equals( object.getID() + "." + "uc" ) )
		{
			if ( object.getIDProperty() != null && object.getIDProperty().getValue() != null )
				this.getProblems().add( new ModelProblem( object.getIDProperty().getPropertyValue(),
						"ID of the use case should correspond file name", IModelProblem.SEVERITY_WARNING,
						ProblemType.ID_DOESNT_CORRESPOND_FILENAME ) );
		}
		
		// When no actor object resolved there are three outcomes: an empty property value gives an
		// info, a named but unknown actor gives a warning on the value, and a missing property
		// gives an info on the whole properties section.
		if (object.getPrimaryActor() == null){
			if(object.getPrimaryActorProperty() != null){
				if(object.getPrimaryActorProperty().getValue().length() == 0){
					this.registerProblemInfo(object.getPrimaryActorProperty().getPropertyValue(),
						"Primary Actor should be defined", ProblemType.PRIMARY_ACTOR_NOT_DEFINED );
				}else{
					registerProblemWarning(object.getPrimaryActorProperty().getPropertyValue(),
							String.format( "The actor '%s' is not defined in the project", object.getPrimaryActorName()), ProblemType.ACTOR_NOT_DEFINED);
				}
			}
			else {
				this.registerProblemInfo(object.getPropertiesSection(),
						"Primary Actor should be defined", ProblemType.PRIMARY_ACTOR_NOT_DEFINED); 
			}
		}
		
		
		// Is each secondary actor defined and introduced only once?
		if(object.getSecondaryActorsProperty() != null)
		{
			// Counts trimmed names to find repeats. For example, the names Clerk, Bank, Clerk give
			// Clerk a count of 2 and one duplicate error. An unknown name listed twice also gets
			// two not-defined errors, because that check runs once per occurrence.
			HashMap<String,Integer> count = new HashMap<String, Integer>(5);
			for (String secondaryActor : object.getSecondaryActorNames()) {
				secondaryActor = secondaryActor.trim();
				// A name counts as defined only if the project's alias repository maps it to a
				// file element.
				if (object.getUCProject().getAliasRepository().getIFileElementForAlias(secondaryActor.trim()) == null){
					this.registerProblemError(object.getSecondaryActorsProperty(),
							String.format( "Secondary actor '%s' is not defined in the project", secondaryActor ),
							ProblemType.ACTOR_NOT_DEFINED);
				}
				if (count.containsKey(secondaryActor)){
					int c = count.get(secondaryActor) + 1;
					count.remove(secondaryActor);
					count.put(secondaryActor,c);
				}else{
					count.put(secondaryActor,1);
				}
			}
			for (String actor : count.keySet()) {
				if(count.get(actor) > 1)
					this.registerProblemError(object.getSecondaryActorsProperty(),
							String.format( "Secondary actor '%s' can be declared only once", actor ),
							ProblemType.SECONDARY_ACTOR_DECLARED_MORE_THAN_ONCE);
			}
		}
			
		// Do we have level and do we have sane level?
		if(object.getLevelProperty()!= null){
			String level = object.getLevel();
			// Matching is exact and case sensitive, so "user" is rejected. If getLevel returns
			// null it matches none of the three names and is reported as a bad level.
			if (!("Business".equals(level) || "User".equals(level) || "Subfunction".equals(level)))
				this.registerProblemError(object.getLevelProperty().getPropertyValue(),
						String.format( "Bad level declared: '%s'", object.getLevel() ),
						ProblemType.BAD_LEVEL_DECLARED);			
		}else{
			this.registerProblemError(object.getPropertiesSection(),
					"Use case level is not defined", ProblemType.LEVEL_NOT_DEFINED);
		}
		
		// The cast selects the inherited visit(IUseCase), which only walks the children, and it
		// runs after all the use-case checks above.
		super.visit( (IUseCase) object, data );
	}
	
	
	public void visit(Scenario object, Object data)
	{
		super.visit( object, data);
		
		// Steps should be numbered sequentially.
		// Numbers should match parents, e.g. 1.1 should come in parents with number "1"
		// First number should have only one level, e.g. "1"
		// First number should be "1"
		// Numbers should be numeric, not alphabetic.
		IStep previousStep = null;
		for ( IStep step : object.getSteps() )
		{

			if ( step.getParentScenarioItem() != null )
			{
				
				// A nested step's parent number must equal its containing step's number. For
				// example, 2.1 under step 2 passes and 3.1 under step 2 fails; the error marks the
				// parent-number part of the step's number.
				if ( !step.getParentScenarioItem().getNumber().equals( step.getNumber().getParentNumber() ) )
					this.getProblems().add(
							new ModelProblem( step.getNumber().getParentNumber(), "Does not match containing step number", IModelProblem.SEVERITY_ERROR, ProblemType.BAD_SUBNUMBER_DONT_MATCH  ) );
			}

			if ( step.getParentScenarioItem() == null )
			{
				// A top-level step must have a single-level number such as 3, so 3.1 at top level
				// is an error.
				if ( step.getNumber().getLevel() != 1 )
					this.getProblems().add(
							new ModelProblem( step.getNumber().getParentNumber(), "First number shouldn't have subnumbers.",	IModelProblem.SEVERITY_ERROR, ProblemType.BAD_FIRST_NUMBER_LEVEL ) );	
			}

			if ( step == object.getFirstStep() )
			{
				// The first step of every scenario must end in 1. For example, 2.1 passes as the
				// first step under step 2, while 2.2 fails.
				if ( step.getNumber().getLastElement().getValue() != 1 )
					this.getProblems().add( 
							new ModelProblem( step.getNumber().getLastElement(), "Numeration should start from the beginning", 	IModelProblem.SEVERITY_ERROR, ProblemType.BAD_STARTING_NUMBER ) );
				
				if( step.getNumber().getLastElement().isAlpha())
					this.getProblems().add(
							new ModelProblem( step.getNumber().getLastElement(), "Number should be numeric, not alphabetic", IModelProblem.SEVERITY_ERROR, ProblemType.BAD_NUMBER_SHOULD_BE_NUMERIC ) );
			}
			else
			{
				if ( step.getNumber().getLastElement().isAlpha() )
					this.getProblems().add(
							new ModelProblem( step.getNumber().getLastElement(), "Number should be numeric, not alphabetic",
									IModelProblem.SEVERITY_ERROR, ProblemType.BAD_NUMBER_SHOULD_BE_NUMERIC ) );
				
				// previousStep is set here only because the first loop pass took the branch above,
				// which happens when getSteps() begins with getFirstStep(). Last elements are
				// compared pairwise, so 4 after 3 passes and 5 after 3 is reported as out of
				// sequence.
				if ( !previousStep.getNumber().getLastElement().isOneBefore( step.getNumber().getLastElement() ) )
					this.getProblems().add(
							new ModelProblem( step.getNumber().getLastElement(), "Numbers should be sequential",
									IModelProblem.SEVERITY_ERROR, ProblemType.BAD_NUMBER_SEQUENCE ) );
			}

			previousStep = step;
		}
	}

	public void visit( Step object, Object data )
	{
		super.visit( object, data );

		// Is reference resolved?
		for ( IUseCaseReference ref : object.getReferences() )
		{
			// A reference whose target is still null is an error that quotes its label; resolved
			// references add nothing.
			if ( ref.getTarget() == null )
				this.getProblems().add(
						new ModelProblem( ref, String.format( "Couldn't resolve reference target '%s'",
								ref.getReferenceLabel() ), IModelProblem.SEVERITY_ERROR, ProblemType.REFERENCE_UNRESOLVED ) );
		}

	}
	
	/*
	 * The generic visit dispatches on the interfaces only; these lead it to the checks above.
	 */
	@Override
	public Object visit( IUseCase object, Object data )
	{
		// Assumes every IUseCase arriving here is a UseCase; any other implementation fails the
		// cast with ClassCastException.
		visit( (UseCase) object, data );
		return null;
	}

	@Override
	public Object visit( IScenario object, Object data )
	{
		visit( (Scenario) object, data );
		return null;
	}

	@Override
	public Object visit( IStep object, Object data )
	{
		visit( (Step) object, data );
		return null;
	}

	@Override
	public Object visit( IMainScenario object, Object data )
	{
		// The Scenario cast gives main scenarios the same numbering checks as other scenarios.
		visit( (Scenario) object, data );
		return null;
	}
	
	@Override
	public Object visit( IActor object, Object data )
	{
		// Null, empty or whitespace-only names are errors on the properties section, and the walk
		// into the actor continues either way.
		if ( object.getName() == null || object.getName().trim().length() == 0 )
			registerProblemError( object.getPropertiesSection(), "Actor doesn't have a name", ProblemType.ACTOR_DOESNT_HAVE_NAME );
		
		return super.visit( object, data );
	}

	

}
