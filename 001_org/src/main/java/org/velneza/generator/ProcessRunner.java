/*
 * Runs an external command and copies its standard output and error, line by line, into an Eclipse
 * console named after the command's first element, reusing a console of that name if one exists.
 * The process runs inside a workspace runnable, so the call blocks until the process exits and
 * both copier threads finish. Whatever happens, the streams are closed and the process is
 * destroyed, and errors are logged rather than thrown.
 */
package org.velneza.generator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.IOConsole;
import org.eclipse.ui.console.IOConsoleOutputStream;
import org.velneza.VelneZaPlugin;

public class ProcessRunner
{
	/**
	 * Reads lines with the platform default charset and writes each one followed by "\n", so
	 * output line endings become LF; the thread ends at end of stream.
	 */
	static class StreamCopyingTool extends Thread
	{
		
		InputStream is;
		OutputStream os;
		
		public StreamCopyingTool(InputStream is, OutputStream os, String name)
		{
			this.is = is;
			this.os = os;
			setName(name);
		}
		
		@Override
		public synchronized void run()
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line;
			try
			{
				line = reader.readLine();
				while(line != null)
				{
					os.write(line.getBytes());
					os.write("\n".getBytes());
					line = reader.readLine();
				}
			}
			catch (IOException e)
			{
				VelneZaPlugin.error(IStatus.WARNING, e);
			}
			
		}
	}
	
	/**
	 * Returns the first registered console with this name; if there is none, it creates one and
	 * registers it.
	 */
	private static IOConsole findConsole(String name) {
	      ConsolePlugin plugin = ConsolePlugin.getDefault();
	      IConsoleManager conMan = plugin.getConsoleManager();
	      IConsole[] existing = conMan.getConsoles();
	      for (int i = 0; i < existing.length; i++)
	         if (name.equals(existing[i].getName()))
	        	{
	            return (IOConsole) existing[i];
	        	}
	      //no console found, so create a new one
	      IOConsole myConsole = new IOConsole(name, null);
	      conMan.addConsoles(new IConsole[]{myConsole});
	      return myConsole;
	   }

		
	public static void runProcess(final String[] commands)
	{ 	
    	// commands needs at least one element, because the first one names the console; clearing
    	// drops output from the previous run.
    	final IOConsole con = findConsole(commands[0]);
    	con.clearConsole();
    	try{   	

    	// The two-argument run locks the whole workspace, so other workspace operations wait until
    	// the process ends.
    	ResourcesPlugin.getWorkspace().run(
    			new IWorkspaceRunnable() {
    			public void run(IProgressMonitor monitor) throws CoreException 
        {
    		Process child = null;
    		IOConsoleOutputStream outputStream = con.newOutputStream();
    		IOConsoleOutputStream errorStream = con.newOutputStream();
    		try
    		{
    			// The array form passes each argument as is, without shell word splitting.
    			child = Runtime.getRuntime().exec(commands);
    			StreamCopyingTool consoleOut = new ProcessRunner.StreamCopyingTool(child.getInputStream(),outputStream,"consoleOutput");
    			StreamCopyingTool consoleErr = new ProcessRunner.StreamCopyingTool(child.getErrorStream(),errorStream,"consoleError");
    			consoleOut.start();
    			consoleErr.start();
    			
	    		child.waitFor();
	    		// Joining both copiers after the process exits makes sure all output reaches the
	    		// console before the finally block closes the streams.
	    		consoleOut.join();
	    		consoleErr.join();
    		}
    		catch (IOException e)
			{
				VelneZaPlugin.error(IStatus.ERROR,e);
			}
    		catch (InterruptedException e)
			{
				VelneZaPlugin.error(IStatus.ERROR, e);
			}
    		finally
			{
    			if (child != null) child.destroy();
    			try { outputStream.close(); }
    			catch (IOException e) { VelneZaPlugin.error(IStatus.ERROR, e);}
    			try { errorStream.close(); }
    			catch (IOException e) { VelneZaPlugin.error(IStatus.ERROR, e);}
			}
		}
		}, null);
	}
    	catch (CoreException e)
    	{
    		VelneZaPlugin.error(IStatus.ERROR, e);
    	}
}
}
