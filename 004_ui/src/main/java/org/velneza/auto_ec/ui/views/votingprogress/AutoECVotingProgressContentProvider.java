package org.velneza.auto_ec.ui.views.votingprogress;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.velneza.auto_ec.model.rates.IEFactorRate;
import org.velneza.auto_ec.model.rates.IElementRate;
import org.velneza.auto_ec.nodes.IActorNode;
import org.velneza.auto_ec.nodes.IAutoECAbstractNode;
import org.velneza.auto_ec.nodes.IEFactorNode;
import org.velneza.auto_ec.nodes.IStepNode;
import org.velneza.auto_ec.nodes.IUseCaseNode;
import org.velneza.auto_ec.nodes.impl.ActorNode;
import org.velneza.auto_ec.nodes.impl.AutoECEAbstractNode;
import org.velneza.auto_ec.nodes.impl.EFactorNode;
import org.velneza.auto_ec.nodes.impl.UseCaseNode;
import org.velneza.model.IUCProject;
import org.velneza.model.actor.IActor;
import org.velneza.model.usecase.IUseCase;
import org.velneza.users.IUCUser;
import org.velneza.users.IUsersManager;

/**
 * Tree content for voting progress: project, then three fixed group nodes, then opened elements,
 * then experts who voted. The group nodes are static and shared by all instances.
 */
public class AutoECVotingProgressContentProvider implements ITreeContentProvider{

	/**
	 * Shown instead of the project nodes when the user is not a moderator.
	 */
	private static final String[] ONLY_MODERATOR_ARRAY = 
		new String[]{Messages.AutoECVotingProgressContentProvider_availableToModeratorOnly};

	/**
	 * Empty array is used a lot.
	 */
	private static Object[] EMPTY_ARRAY = new Object[]{};

	/**
	 * Holds the single parent node for all use cases.
	 */
	private static IAutoECAbstractNode useCasesNode = new AutoECEAbstractNode( IAutoECAbstractNode.USE_CASES_NODE );
	
	/**
	 * Holds the single parent node for all actors.
	 */
	private static IAutoECAbstractNode actorsNode = new AutoECEAbstractNode( IAutoECAbstractNode.ACTORS_NODE );
	
	/**
	 * Holds the single parent node for all of AutoEC_Estimator factors.
	 */
	private static IAutoECAbstractNode efactorsNode = new AutoECEAbstractNode( IAutoECAbstractNode.EFACTORS_NODE );
	
	/**
	 * Constant for root project nodes.
	 */
	private static Object[] UCPROJECT_ARRAY = new Object[] {efactorsNode, actorsNode,
		useCasesNode };
	
	/**
	 * Holds nodes for each IEFactorRate.E_IDS entry. 
	 */
	private Object[] efactorsNodes = new Object[0];

	/**
	 * The viewer this provider serves.
	 */
	private Viewer viewer = null;
	
	/**
	 * Short-term hold for the currently selected project.
	 */
	private IUCProject project = null;

	/**
	 * Constructor.
	 *
	 */
	public AutoECVotingProgressContentProvider(Viewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * Method to get the children of a node or a project.
	 */
	public Object[] getChildren(Object parentElement) {
		if( parentElement instanceof IUCProject ){
			// Same array getElements returns for moderators. Index 0 is factors, 1 actors and 2
			// use cases, and the accessors below rely on that order.
			return UCPROJECT_ARRAY;
		}
		else if( parentElement instanceof IAutoECAbstractNode ){
			IAutoECAbstractNode node = (IAutoECAbstractNode) parentElement;
			// USE_CASES_NODE, ACTORS_NODE and EFACTORS_NODE are the types the static group nodes are
			// built with, so a new type needs a matching node.
			if( node.getType() == IAutoECAbstractNode.USE_CASES_NODE ){
				return getSystemUseCasesNodesWithOpenedSession();
			}
			else if( node.getType() == IAutoECAbstractNode.ACTORS_NODE ){
				return getActorsNodesWithOpenedSession();
			}
			else if( node.getType() == IAutoECAbstractNode.EFACTORS_NODE ){
				return getEFactorsNodesWithOpenedSession();
			}
		}
		else if( parentElement instanceof IUseCaseNode ){
			return getOpenedStepNodesForUseCase( (IUseCaseNode) parentElement );
		}
		else if( parentElement instanceof IStepNode ){
			IStepNode stepNode = (IStepNode) parentElement;
			return getExpertsWhoVotedThisSession( stepNode.getStepRate() );
		}
		else if( parentElement instanceof IActorNode ){
			IActorNode actorNode = (IActorNode) parentElement;
			return getExpertsWhoVotedThisSession( actorNode.getActorRate() );
		}
		else if( parentElement instanceof IEFactorNode ){
			IEFactorNode efactorNode = (IEFactorNode) parentElement;
			return getExpertsWhoVotedThisSession( efactorNode.getEFactorRate() );
		}
		return EMPTY_ARRAY;
	}

	/**
	 * Method to get the parent node of an object.
	 */
	public Object getParent(Object element) {
		if (element instanceof IAutoECAbstractNode) {
			// Group nodes all hang off the current project, which stays null until a project input
			// arrives.
			return project;
		}
		else if (element instanceof IUseCaseNode ){
			return useCasesNode;
		}
		else if (element instanceof IStepNode ){
			return ((IStepNode) element).getParentNode();
		}
		else if (element instanceof IActorNode ){
			return actorsNode;
		}
		else if (element instanceof IEFactorNode){
			return efactorsNode;
		}
		return null;
	}

	/**
	 * Check if each node has children or not.
	 */
	public boolean hasChildren(Object element) {
		if( element instanceof IUCProject){
			if( UCPROJECT_ARRAY.length > 0 )
				return true;
			return false;
		}
		else if( element instanceof IAutoECAbstractNode ){
			
			// Builds the full child list only to test whether it is empty.
			if( ((IAutoECAbstractNode)element).getType() == IAutoECAbstractNode.USE_CASES_NODE ){
				if( getSystemUseCasesNodesWithOpenedSession().length > 0 )
					return true;
				return false;
			}
			else if( ((IAutoECAbstractNode)element).getType() == IAutoECAbstractNode.ACTORS_NODE ){
				if( getActorsNodesWithOpenedSession().length > 0 )
					return true;
				return false;
			}
			else if( ((IAutoECAbstractNode)element).getType() == IAutoECAbstractNode.EFACTORS_NODE ){
				if( getEFactorsNodesWithOpenedSession().length > 0 )
					return true;
				return false;
			}
		}
		else if (element instanceof IUseCaseNode ){
			if( getOpenedStepNodesForUseCase( (IUseCaseNode) element ).length > 0 )
				return true;
			return false;
		}
		else if( element instanceof IStepNode ){
			IStepNode stepNode = (IStepNode) element;
			if( getExpertsWhoVotedThisSession( stepNode.getStepRate() ).length > 0 )
				return true;
			return false;
		}
		else if( element instanceof IActorNode ){
			IActorNode actorNode = (IActorNode) element;
			if( getExpertsWhoVotedThisSession( actorNode.getActorRate() ).length > 0 )
				return true;
			return false;
		}
		else if( element instanceof IEFactorNode ){
			IEFactorNode efactorNode = (IEFactorNode) element;
			if( getExpertsWhoVotedThisSession( efactorNode.getEFactorRate() ).length > 0 )
				return true;
			return false;
		}
		return false;
	}
	
	/**
	 * Iterates over Experts, choose those who voted current session and convert 
	 * to array.
	 * @param rate 
	 * 		The elementRate
	 * @return 
	 * 		experts
	 */
	private Object[] getExpertsWhoVotedThisSession( IElementRate rate ){
		ArrayList<IUCUser> experts = new ArrayList<IUCUser>();		
		// Only users with the role exactly "Estimations Expert" are listed, and project must
		// already be set by inputChanged.
		for( IUCUser expert : project.getUsersManager().getUsersWithRole(
				"Estimations Expert") ){
			if( rate.getSession().isAnyVoteInCurrentSession(
					rate.getExpertElementVotes( expert ) ) ){
				experts.add( expert );
			}
		}
		// Case-insensitive name order keeps expert rows in the same order across refreshes.
		Collections.sort( experts, new Comparator<IUCUser>(){
			@Override
			public int compare(IUCUser exp1, IUCUser exp2) {
				return exp1.getUserName().compareToIgnoreCase( exp2.getUserName() );
			}
		});
		return experts.toArray();
	}

	/**
	 * returns factors array with initialization.
	 * 
	 * @return
	 * 			factors
	 */
	private Object[] getEFactors(){
		// Fixed size of eight, so an E_IDS with more entries throws
		// ArrayIndexOutOfBoundsException.
		Object[] factors = new Object[8];
		for (int i = 0; i < IEFactorRate.E_IDS.length; i++) {
			factors[i] = new EFactorNode( project,
					IEFactorRate.E_IDS[i] );
		}
		return factors;
	}


	/**
	 * returns array of EFactorNode that have open session for at least one
	 * expert.
	 * 
	 * @return
	 * 			array of opened EFactorNode
	 */
	private Object[] getEFactorsNodesWithOpenedSession() {
		ArrayList<IEFactorNode> eFactorsNodes = new ArrayList<IEFactorNode>();
		IEFactorNode efactorNode;
		// Iterates the nodes cached in inputChanged. The cache is empty before any project input,
		// so no factor children appear then.
		for (Object node : efactorsNodes) {
			efactorNode = (IEFactorNode) node;
			if (efactorNode.isSessionOpened()) {
				eFactorsNodes.add(efactorNode);
			}
		}
		return eFactorsNodes.toArray();
	}
	
	/**
	 * returns array of ActorNode that have open session for at least one
	 * expert.
	 * 
	 * @return
	 * 			array of opened ActorNode
	 */
	private Object[] getActorsNodesWithOpenedSession() {
		// get all actors of the project
		Collection<IActor> actors =
				project.getRequirementsFolder().getActors();
		ArrayList<IActorNode> actorsNode = new ArrayList<IActorNode>();
		// Actor nodes are rebuilt on every call, unlike the cached factor nodes, so each call
		// returns new instances.
		for (IActor actor : actors) {
			IActorNode actorNode = new ActorNode(actor);
			if (actorNode.isSessionOpened()) {
				actorsNode.add( actorNode );
			}
		}
		return actorsNode.toArray();
	}

	/**
	 * Method to get the nodes of all "User" level use cases that have at least
	 * one opened child, sorted by ID.
	 * 
	 * @return 
	 * 		Object array may be empty if no such use cases could be found
	 */
	private Object[] getSystemUseCasesNodesWithOpenedSession() {
		ArrayList<IUseCaseNode> useCasesNodes = new ArrayList<IUseCaseNode>();
		for (IUseCase useCase : project.getRequirementsFolder().getUseCases()){
			// Exact, case-sensitive level match. A null level throws NullPointerException.
			if (useCase.getLevel().equals("User")){ 
				IUseCaseNode ucNode = new UseCaseNode( useCase );
				if( ucNode.isAnyChildrenOpened() )
					useCasesNodes.add( ucNode );
			}
		}
		Collections.sort( useCasesNodes, new Comparator<IUseCaseNode>(){
			@Override
			public int compare(IUseCaseNode uc1, IUseCaseNode uc2) {
				// Shorter IDs sort first, so "UC2" (3 chars) comes before "UC10" (4 chars), which
				// plain string order would reverse.
				if( uc1.getID().length() > uc2.getID().length() )
					return 1;
				if( uc1.getID().length() < uc2.getID().length() )
					return -1;
				return uc1.getID().compareToIgnoreCase( uc2.getID() );
			}
		});
		return useCasesNodes.toArray();
	}
	
	/**
	 * returns array of StepNode for given UseCaseNode that have open session 
	 * for at least one expert.
	 * 
	 * @param ucNode
	 * 			The given UseCaseNode
	 * @return
	 * 			array of opened StepNode
	 */
	private Object[] getOpenedStepNodesForUseCase( IUseCaseNode ucNode ) {
		ArrayList<IStepNode> stepNodes = new ArrayList<IStepNode>();
		IStepNode stepNode;
		for (Object node : ucNode.getStepNodes()) {
			stepNode = (IStepNode) node;
			if (stepNode.isSessionOpened()) {
				stepNodes.add(stepNode);
			}
		}
		return stepNodes.toArray();
	}

	/**
	 * Returns the root nodes for a project if the authenticated user is a
	 * moderator, otherwise a single notice message.
	 */
	public Object[] getElements(Object inputElement) {
		if( inputElement instanceof IUCProject ){
			IUCProject project = (IUCProject) inputElement;
			// A missing authenticated user is treated as not a moderator.
			IUsersManager usersManager =  (IUsersManager) project.getUsersManagerProxy().getSingleton();
			IUCUser authUser = usersManager.getAuthUser();
			if( authUser != null && authUser.hasRole( "Moderator" )){
				return UCPROJECT_ARRAY;
			}
			// One-element notice array, so callers that index into getElements must tell it apart
			// by length.
			return ONLY_MODERATOR_ARRAY;
		}
		return EMPTY_ARRAY;
	}

	/**
	 * Nothing to dispose.
	 */
	public void dispose() {
	}

	public IAutoECAbstractNode getParentAbstractUseCaseNode() {
		// Non-moderators get a one-element array, so a length above one means the three group
		// nodes are present and index 2 is the use case group.
		if( getElements( project ).length > 1 )
			return (IAutoECAbstractNode) getElements( project )[2];
		return null;
	}

	public IUseCaseNode[] getUseCaseNodes() {
		// A null group node makes hasChildren return false, which gives an empty array.
		if( hasChildren( getParentAbstractUseCaseNode() ) ){
			Object[] children = getChildren( getParentAbstractUseCaseNode() );
			IUseCaseNode[] useCaseNodes = new IUseCaseNode[ children.length ];
			for( int i=0; i<children.length; i++ )
				useCaseNodes[i] = (IUseCaseNode) children[i];
			return useCaseNodes;
		}
		return new IUseCaseNode[0];
	}
	
	public IAutoECAbstractNode getActorNode(){
		// Index 1 is the actor group in UCPROJECT_ARRAY.
		if( getElements( project ).length > 1 )
			return (IAutoECAbstractNode) getElements( project )[1];
		return null;
	}
	
	public IActorNode[] getActorNodes(){
		if( hasChildren( getActorNode() )){
			Object[] children = getChildren( getActorNode() );
			IActorNode[] actorNodes = new IActorNode[ children.length ];
			for( int i=0; i<children.length; i++ )
				actorNodes[i] = (IActorNode) children[i];
			return actorNodes;
		}
		return new IActorNode[0];
	}
	
	public IAutoECAbstractNode getEFactorsNode(){
		// Index 0 is the factor group in UCPROJECT_ARRAY.
		if( getElements( project ).length > 1 )
			return (IAutoECAbstractNode) getElements( project )[0];
		return null;
	}
	
	public IEFactorNode[] getEFactorsNodes(){
		if( hasChildren( getEFactorsNode() ) ){
			Object[] children = getChildren( getEFactorsNode() );
			IEFactorNode[] efactorsNodes = new IEFactorNode[ children.length ];
			for( int i=0; i<children.length; i++ )
				efactorsNodes[i] = (IEFactorNode) children[i];
			return efactorsNodes;
		}
		return new IEFactorNode[0];
	}
	
	public IStepNode[] getStepNodesForUseCaseNode( IUseCaseNode node ){
		if( hasChildren( node ) ){
			Object[] children = getChildren( node );
			IStepNode[] stepNodes = new IStepNode[ children.length ];
			for( int i=0; i<children.length; i++ )
				stepNodes[i] = (IStepNode) children[i];
			return stepNodes;
		}
		return new IStepNode[0];
	}


	/**
	 * Update project and nodes.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The cast requires a TreeViewer, and any other Viewer throws ClassCastException.
		this.viewer = (TreeViewer) viewer;
		// Input that is not a project keeps the previous project and factor nodes.
		if( newInput instanceof IUCProject ){
			project = (IUCProject) newInput;
			// Factor nodes are rebuilt only here, once per new project input.
			efactorsNodes = getEFactors();
		}
	}
}
