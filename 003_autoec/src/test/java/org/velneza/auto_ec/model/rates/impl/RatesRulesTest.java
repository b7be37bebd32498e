/*
 * Tests ActorRate, EFactorRate and EFactorsRate against plain ElementVotes, with no workbench
 * running. Each test shares one ElementSession, which a sessions proxy hands out, and opens or
 * closes it to move the rates between voting and closed states. JUnit builds a new test instance
 * for each method, so every test starts with a fresh, closed session. Experts are bare proxies,
 * and short sleeps separate steps whose timing matters.
 */
package org.velneza.auto_ec.model.rates.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.junit.Test;
import org.velneza.auto_ec.model.rates.IEFactorRate;
import org.velneza.auto_ec.model.sessions.ISessionsControlerProxy;
import org.velneza.auto_ec.model.sessions.impl.ElementSession;
import org.velneza.auto_ec.model.votes.IElementVotes;
import org.velneza.auto_ec.model.votes.impl.ElementVotes;
import org.velneza.users.IUCUser;

/**
 * Rules of combining the experts' votes (final rate, one vote per session, cover, history) and
 * the environmental complexity factor, without a workbench.
 */
public class RatesRulesTest {

	/**
	 * Starts closed, since the first test reads a final rate before any call to open.
	 */
	private final ElementSession session = new ElementSession("A1", null);
	/**
	 * Returns the same session for every element id, so all rates in a test share it; save and
	 * load do nothing.
	 */
	private final ISessionsControlerProxy sessions = () -> new org.velneza.auto_ec.model.sessions.ISessionsControler() {
		public void save() {
		}
		public org.velneza.auto_ec.model.sessions.IElementSession getSessionFor(String id) {
			return session;
		}
		public void load() {
		}
	};

	/**
	 * Each call yields a distinct expert: equals is identity and hashCode is the identity hash, so
	 * several experts can be keys of one HashMap. Every other method answers null.
	 */
	private static IUCUser expert() {
		return (IUCUser) Proxy.newProxyInstance(IUCUser.class.getClassLoader(), new Class[] { IUCUser.class },
				(proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0]
						: method.getName().equals("hashCode") ? System.identityHashCode(proxy) : null);
	}

	/**
	 * Records the given rates in order; with no arguments the expert has no current vote.
	 */
	private static ElementVotes votes(int... rates) {
		ElementVotes votes = new ElementVotes();
		for (int rate : rates)
			votes.vote(rate);
		return votes;
	}

	/**
	 * Keeps consecutive steps, such as opening the session and voting, from landing on the same
	 * clock instant.
	 */
	private static void tick() throws InterruptedException {
		Thread.sleep(5);
	}

	@Test
	public void finalRateIsTheRoundedThreePointMeanOfCurrentVotesOnceTheSessionIsClosed() {
		HashMap<IUCUser, IElementVotes> map = new HashMap<IUCUser, IElementVotes>();
		map.put(expert(), votes(1));
		map.put(expert(), votes(2, 3));
		map.put(expert(), votes()); // no current vote: left out
		assertEquals(2, new ActorRate("A1", map, sessions).getFinalRate()); // (1 + 4*2 + 3)/6

		session.open();
		// While the session is open, the final rate is 0.
		assertEquals(0, new ActorRate("A1", map, sessions).getFinalRate());
	}

	@Test
	public void anExpertVotesOnlyOncePerOpenSession() throws Exception {
		IUCUser expert = expert();
		HashMap<IUCUser, IElementVotes> map = new HashMap<IUCUser, IElementVotes>();
		map.put(expert, votes());
		ActorRate rate = new ActorRate("A1", map, sessions);

		rate.vote(expert, 1); // session closed
		assertNull(rate.getExpertCurrentVote(expert));

		session.open();
		tick();
		rate.vote(expert(), 2); // not an expert of this rate
		rate.vote(expert, 3);
		rate.vote(expert, 1); // second vote in the same session
		assertEquals(3, rate.getExpertCurrentVote(expert).getRate());
		// The expert had no earlier vote, so there is no last vote.
		assertNull(rate.getExpertLastVote(expert));
	}

	@Test
	public void coverIsTheShareOfLastClosedSessionVotesForARate() throws Exception {
		IUCUser first = expert(), second = expert(), late = expert();
		HashMap<IUCUser, IElementVotes> map = new HashMap<IUCUser, IElementVotes>();
		map.put(first, votes());
		map.put(second, votes());
		map.put(late, votes());
		session.open();
		tick();
		ActorRate rate = new ActorRate("A1", map, sessions);
		rate.vote(first, 1);
		rate.vote(second, 3);
		tick();
		session.close();
		tick();
		map.get(late).vote(1); // after the session: not counted

		// Only first and second voted in the closed session. One of those two votes is a 1, giving
		// 50, and none is a 2, giving 0.
		assertEquals(50, rate.getRateCover(1));
		assertEquals(0, rate.getRateCover(2));
	}

	@Test
	public void votesOnACloneLeaveTheOriginalUnchanged() throws Exception {
		IUCUser expert = expert();
		HashMap<IUCUser, IElementVotes> map = new HashMap<IUCUser, IElementVotes>();
		map.put(expert, votes(1));
		session.open();
		tick();
		ActorRate rate = new ActorRate("A1", map, sessions);
		ActorRate clone = (ActorRate) rate.clone();
		clone.vote(expert, 2);

		assertEquals(2, clone.getExpertCurrentVote(expert).getRate());
		// The clone's earlier current vote, 1, becomes its last vote once it votes 2.
		assertEquals(1, clone.getExpertLastVote(expert).getRate());
		assertEquals(1, rate.getExpertCurrentVote(expert).getRate());
	}

	@Test
	public void ecfIsOnePointFourLessThreeHundredthsOfTheWeightedFactorRates() {
		HashMap<String, IEFactorRate> noVotes = new HashMap<String, IEFactorRate>();
		HashMap<String, IEFactorRate> allThree = new HashMap<String, IEFactorRate>();
		for (String id : IEFactorRate.E_IDS) {
			HashMap<IUCUser, IElementVotes> map = new HashMap<IUCUser, IElementVotes>();
			noVotes.put(id, new EFactorRate(id, map, sessions));
			map = new HashMap<IUCUser, IElementVotes>();
			map.put(expert(), votes(3));
			allThree.put(id, new EFactorRate(id, map, sessions));
		}
		assertEquals(1.4f, new EFactorsRate(noVotes).calculateECF(), 1e-4f);
		// weights sum to 4.5: 1.4 - 0.03 * 4.5 * 3
		assertEquals(0.995f, new EFactorsRate(allThree).calculateECF(), 1e-4f);
	}
}
