/*
 * Holds one project user: contact strings, a lower and an upper use-case id, a sorted set of role
 * names and, instead of the password, its MD5 digest. setPassword stores the digest, and
 * isCorrectPassword hashes a candidate the same way and compares the two digests. A role name is
 * kept only when RoleManager defines it, and hasRole and getRole consult RoleManager again on each
 * call. Equality and ordering use the user name alone.
 */
package org.velneza.users.impl;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.TreeSet;

import org.eclipse.core.runtime.IStatus;
import org.velneza.VelneZaPlugin;
import org.velneza.users.IRole;
import org.velneza.users.IUCUser;

public class UCUser implements Serializable, IUCUser {
	
	private static final long serialVersionUID = 4918547932155572599L;

	/**
	 * Every user gets the same hash, which agrees with equals comparing only user names.
	 */
	public int hashCode() {
		return 0;
	}

	/**
	 * Shared by all instances and reset before each use; it stays null if MD5 cannot be obtained,
	 * and that failure is only logged.
	 */
	private static transient MessageDigest algorithm = null;
	private String userName = "";
	private String fullname = "";
	private String email = "";
	/**
	 * Null until setPassword runs; the one-argument constructor never sets it.
	 */
	private byte[] passwordHash = null;
	private String phoneNumber = "";
	private TreeSet<String> roles = new TreeSet<String>();
	
	private int lowerUseCaseId = 0;
	private int upperUseCaseId = 0;
	
	public UCUser(String userName) {
		//Initialize some kind of algorithm to perform operations with password
		createAlgorithmMD5();
		this.userName = userName;
	}
	
	private void createAlgorithmMD5() {
		if(algorithm == null) {
			try {
				algorithm = MessageDigest.getInstance("MD5");
			} catch (Exception e) {
				VelneZaPlugin.log(IStatus.ERROR, 0, e.getMessage(), e);
			}
		}
	}
	
	/**
	 * password must be non-null, since setPassword calls getBytes on it.
	 */
	public UCUser(String username, String fullname, String email, String password, String phoneNumber) {
		this(username);
		this.fullname = fullname;
		this.email = email;
		this.phoneNumber = phoneNumber;
		this.setPassword(password);
	}
	
	public UCUser(String username, String fullname, String email, String password, String phoneNumber,
			int lowerUseCaseId, int upperUseCaseId) {
		this(username);
		this.fullname = fullname;
		this.email = email;
		this.phoneNumber = phoneNumber;
		this.lowerUseCaseId = lowerUseCaseId;
		this.upperUseCaseId = upperUseCaseId;
		this.setPassword(password);
	}
	
	public void setPassword(String password) {
		if(algorithm == null) {
			this.createAlgorithmMD5();
		}
		algorithm.reset();
		// The bytes come from the platform default charset, so a password set under one charset
		// and checked under another can produce a different digest.
		algorithm.update(password.getBytes());
		this.passwordHash = algorithm.digest();
	}
	
	public boolean isCorrectPassword(String user) {
		if(algorithm == null) {
			this.createAlgorithmMD5();
		}
		algorithm.reset();
		algorithm.update(user.getBytes());
		byte[] passwordToCheckHash = algorithm.digest();
		// True only when both digests have the same length and the same bytes.
		return MessageDigest.isEqual(this.passwordHash, passwordToCheckHash);
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	/**
	 * True only when the name is stored and RoleManager still defines it; a stored name that
	 * RoleManager no longer knows reads as absent.
	 */
	public boolean hasRole(String role) {
		if(this.roles.contains(role)) {
			if(RoleManager.getDefault().getRole(role) != null) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}

	public IRole getRole(String role) {
		if(this.roles.contains(role)) {
			return RoleManager.getDefault().getRole(role);
		}
		else {
			return null;
		}
	}
	
	/**
	 * An unknown name adds nothing and returns null; a name already present leaves the set
	 * unchanged.
	 */
	public IRole addRole(String role) {
		IRole roleToAdd = RoleManager.getDefault().getRole(role);
		if(roleToAdd != null) {
			this.roles.add(role);
		}
		return roleToAdd;
	}
	
	public String getUserName() {
		return userName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public int getLowerUseCaseId() {
		return lowerUseCaseId;
	}

	public void setLowerUseCaseId(int lowerUseCaseId) {
		this.lowerUseCaseId = lowerUseCaseId;
	}

	public int getUpperUseCaseId() {
		return upperUseCaseId;
	}

	public void setUpperUseCaseId(int upperUseCaseId) {
		this.upperUseCaseId = upperUseCaseId;
	}

	public void removeRole(String role) {
		if(this.hasRole(role)) {
			this.roles.remove(role);
		}
		
	}

	/**
	 * Matches any IUCUser implementation that has the same user name.
	 */
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		else if(obj instanceof IUCUser) {
			return this.getUserName().equals(((IUCUser) obj).getUserName());
		}
		return false;
	}

	/**
	 * Orders by user name and returns -1 for null or for an object that is not an IUCUser.
	 */
	public int compareTo(Object obj) {
		if(obj == null) {
			return -1;
		}
		else if(obj instanceof IUCUser) {
			IUCUser userTemp = (IUCUser) obj;
			return getUserName().compareTo(userTemp.getUserName());
		}
		else {
			return -1;
		}
	}
}
