/*
 * Loads an ini file from the user's home directory into one static IniFile that every instance
 * shares, and returns its groups as names or as Properties. setFilename must run before getGroups
 * or getProperties, because until then ini is null and those calls throw NullPointerException.
 */
package com.ec.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class Resource {

	private static IniFile ini = null;

	private static String filename;
	private static final String WINDOWSPATH = "\\";
	private static final String LINUX_UNIX = "/";
	private static final String FILENAME = "ecconfig.ini";
	
	/**
	 * Replaces the shared ini for every instance. Locking on the class keeps concurrent loads from
	 * interleaving, and any open or parse failure is rethrown unchecked.
	 */
	public void setFilename(String filename){
		synchronized(Resource.class){
			filename=filename==null?FILENAME:filename;
			String filePath=this.getLocalPath()+filename;		
			System.out.println(filePath);
			File file=new File(filePath);			
			try {
				ini = new IniFile(new FileInputStream(file),new Properties());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	public String[] getGroups(){
		return ini.getGroupNames();
	}
	
	public Properties getProperties(String name){
		return ini.getGroup(name);
	}
	
	/**
	 * A backslash is appended to user.home only when os.name contains "Windows"; any other system
	 * gets a forward slash.
	 */
	private static final String getLocalPath() {
		String os = System.getProperty("os.name");
		String osUser = System.getProperty("user.home");
		if (os.indexOf("Windows") != -1) {
			return osUser + WINDOWSPATH;
		} else {
			return osUser + LINUX_UNIX;
		}
	}
	
	public static void main(String[] args) throws FileNotFoundException,IOException{
		
		Resource r = new Resource();
		r.setFilename("dbconfig.ini");
		String[] ss = r.getGroups(); 
		System.out.println(ss[0]);
		
	}
}
