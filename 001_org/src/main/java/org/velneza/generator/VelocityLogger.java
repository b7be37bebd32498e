/*
 * A Velocity log sink that prints every message to standard output and ignores its level.
 */
package org.velneza.generator;

import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.log.LogSystem;

public class VelocityLogger implements LogSystem
{

	public VelocityLogger()
	{
		
	}
	
	public void init(RuntimeServices rs) throws Exception
	{
	}

	public void logVelocityMessage(int level, String message)
	{
		System.out.println(message);
	}

}
