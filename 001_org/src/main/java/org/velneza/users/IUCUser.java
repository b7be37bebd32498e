/*
 * Declares a project user: editable contact fields, a password that is set and checked but never
 * read back, named roles, and a lower and an upper use-case id.
 */
package org.velneza.users;

public interface IUCUser extends Comparable {
	
	void setPassword(String password);
	
	boolean isCorrectPassword(String user);
	
	String getEmail();
	
	void setEmail(String email);
	
	String getFullname();
	
	void setFullname(String fullname);
	
	boolean hasRole(String role);
	
	IRole getRole(String role);
	
	IRole addRole(String role);
	
	void removeRole(String role);
	
	String getUserName();
	
	String getPhoneNumber();
	
	void setPhoneNumber(String phoneNumber);
	
	int getLowerUseCaseId();
	
	void setLowerUseCaseId(int lowerUseCaseId);
	
	int getUpperUseCaseId();
	
	void setUpperUseCaseId(int upperUseCaseId);
	
	boolean equals(Object obj);
}
