/*
 * Reads an INI-style gb2312 text file into named groups of key/value Properties, holds them for
 * lookup and change, and writes them back. Each loading constructor ends in loadFromStream, which
 * fills innerGroupMap in the order groups appear; lookups, edits and save share that map. The
 * filename field is set only when a file is found in the working directory or on the classpath, or
 * by saveAs, and save writes only there, so instances built from a URL, a stream or no arguments
 * need saveAs before anything is written.
 */
package com.ec.core.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class IniFile {

    /**
     * Group name to Properties; insertion order is kept so save writes groups in the order they
     * were read or added. A repeated group name replaces the earlier group.
     */
    private Map innerGroupMap = new LinkedHashMap();
    /**
     * Target of save; null until a file-name load or saveAs sets it.
     */
    private String filename = null;

    /**
     * The system properties become the variable source handed to StringUtil.replaceEnvVar for each
     * value.
     */
    public IniFile(String filename) throws IOException {
        load(filename, System.getProperties());
    }

    public IniFile(String filename, Properties env) throws IOException {
        load(filename, env);
    }

    public IniFile(URL url, Properties env) throws IOException {
        InputStream in = url.openStream();
        try {
            loadfromStream(in, env);
        } finally {
            in.close();
        }
    }

    public IniFile(InputStream in, Properties env) throws IOException {
        loadfromStream(in, env);
    }

    public IniFile() {
    }
    
    /**
     * Returns the live group, creating and registering an empty one when absent, so edits to the
     * result change this file's data, unlike getGroup.
     */
    public Properties getGroupProperties(String groupName){
        Properties group = getInner(groupName);
        if(group==null){
            group = new Properties();
            innerGroupMap.put(groupName, group);
        }
        return group;
    }

    private void load(String _filename, Properties env) throws IOException {
    	InputStream inputStream = getContentInputStream(_filename);
    	try{
    		loadfromStream(inputStream, env);
    	}finally{
    		try{
    			inputStream.close();
    		}catch(Exception e){}
    	}
    }

	private void loadfromStream(InputStream inputStream, Properties env)
			throws UnsupportedEncodingException, IOException {
		try {
			loadFromStream(inputStream, env);
		} finally {
			inputStream.close();
		}
	}

	/**
	 * Lines starting with ' or # in the first column are skipped. The header test runs before the
	 * key=value test, so any line with '[' before a later ']' opens a new group, even one that
	 * holds '='. Entries before the first header are dropped because group is still null. A null
	 * env is replaced by empty Properties.
	 */
	private void loadFromStream(InputStream inputStream, Properties env)
			throws UnsupportedEncodingException, IOException {
		Properties penv;
		if (env != null) {
			penv = env;
		} else {
			penv = new Properties();
		}
		
    	Reader fr = new InputStreamReader(inputStream,"gb2312");
    	BufferedReader br = new BufferedReader(fr);

    	String line = null;
    	Properties group = null;
    	while((line=br.readLine())!=null){
    		if(line.startsWith("'") || line.startsWith("#")){//过滤注释行.
    			continue;
    		}
    		String groupName = getGroupName(line);
    		if(groupName!=null){
    			group = new Properties();
    			innerGroupMap.put(groupName, group);
    			continue;
    		}
    		Entry entry = getEntry(line,penv);
    		if(group!=null &&entry!=null){
    			group.setProperty(entry.name, entry.value);
    		}
    	}
	}
    
	/**
	 * Tries the path on disk first, then the classpath; unlike FileUtil.getInputStream it throws
	 * instead of falling back to empty content.
	 */
	private InputStream getContentInputStream(String _filename) throws FileNotFoundException {
		 InputStream input = null;
        input = getInputFromCWD(_filename);
        if (input == null) {
            input = getInputFromClasspath(_filename);
        }
        if(input==null){
        	throw new FileNotFoundException("can not find file :"+_filename);
        }
        return input;
	}
	
    private InputStream getInputFromClasspath(String configFileName) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream input = loader.getResourceAsStream(configFileName);
        if(input!=null){
        	// The second lookup only records the resource's path as filename for save.
        	URL u = loader.getResource(configFileName);
        	filename = u.getFile();
        }
        return input;
    }
    private InputStream getInputFromCWD(String configFileName) {
        InputStream input = null;
        try {
            File file = new File(configFileName);
            input = new FileInputStream(file);
            filename = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            // ignore
        }
        return input;
    }
    public void saveAs(String _filename) throws IOException{
    	this.filename = _filename;
    	save();
    }

    /**
     * Writes each group as [name] followed by key=value lines, with CRLF endings and a blank line
     * after every group, in gb2312. Keys inside a group come out in Properties' hash order, not
     * file order, comment lines are not written back, and values are written as held after load,
     * that is after StringUtil.replaceEnvVar.
     */
    public void save() throws IOException {
    	if(filename==null){
    		return;
    	}
    	BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename),"gb2312"));
    	
    	Iterator i = innerGroupMap.entrySet().iterator();
    	while(i.hasNext()){
    		Map.Entry group = (Map.Entry)i.next();
    		writer.write("[" + group.getKey()+ "]\r\n");
    		Map map = (Map)group.getValue();
    		Iterator j = map.entrySet().iterator();
    		while(j.hasNext()){
    			Map.Entry entry = (Map.Entry)j.next();
    			writer.write(entry.getKey()+"="+entry.getValue()+"\r\n");
    		}
    		writer.write("\r\n");
    	}
    	writer.close();
    }
    /**
     * Takes the trimmed text between the first '[' and the first ']'. Example: ' [ db ] ' gives
     * 'db'; ']x[' gives null because end is before start.
     */
    private static String getGroupName(String line) {
		int start = line.indexOf('[');
		int end = line.indexOf(']');
		if((start<0)||end<=start){
			return null;
		}
		return line.substring(start+1, end).trim();
	}
    /**
     * Splits at the first '='; the key is trimmed, the value is not. A line with no '=' or
     * starting with '=' gives null and is ignored. Example: 'a = b=c' gives key 'a' and value '
     * b=c' before replaceEnvVar.
     */
    private Entry getEntry(String line,Properties vars) {
    	int index = line.indexOf('=');
    	if(index<=0){
			return null;
		}
    	String key = line.substring(0,index).trim();
    	String value = line.substring(index+1);
    	value=StringUtil.replaceEnvVar(vars, value);
		return new Entry(key,value);
	}
	private static class Entry {
        String name;
        String value;
        private Entry(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
	/**
	 * @return 返回差别配置文件中所有组
	 */
	public String[] getGroups(){
		return (String[])innerGroupMap.keySet().toArray(new String[innerGroupMap.size()]);
	}
	
	/**
	 * @return 返回差别配置文件中所有组
	 */
	public String[] getGroupNames(){
		return getGroups();
	}

	/**
	 * 返回指定组内所有项：关键词
	 * @param groupName
	 * @return
	 */
	public String[] getGroupKeySets(String groupName){
		// Works on a clone; a missing group gives an empty array.
		Properties group = getGroup(groupName);
		if(group==null){ return new String[0];}
		return group.keySet().toArray(new String[group.size()]);
	}
	
	/**
	 * 获得指定组
	 * @param groupName
	 * @return
	 */
	public Properties getGroup(String groupName){
		Properties r = getInner(groupName);
		// A copy is returned, so edits to it reach this file only through replaceGroup.
		return (Properties)(r==null?null:r.clone());
	}

	private Properties getInner(String groupName){
		return (Properties) innerGroupMap.get(groupName);
	}

	/**
	 * 查找指定项的值
	 * @param groupName
	 * @param itemKey
	 * @return 可能返回null
	 */
	public String lookupValue(String groupName,String itemKey){
		Properties properties = getInner(groupName);
		return properties==null?null:properties.getProperty(itemKey);
	}
	
	/**
	 * 查找指定项的值,如果没有查找到就返回默认值
	 * @param groupName
	 * @param itemKey
	 * @param defaultValue
	 */
	public String lookupValue(String groupName,String itemKey,String defaultValue){
		String r = lookupValue(groupName, itemKey);
		return r==null?defaultValue:r;
	}
	
	/**
	 * 修改项的值
	 */	
	public void putValue(String groupName,String itemKey,String value){
		// Creates the group when it does not yet exist.
		Properties properties = getGroupProperties(groupName);
		properties.setProperty(itemKey, value);
	}

	/**
	 * 替换整组内容都替换掉
	 * @param groupName
	 * @param properties 如果==null 就删除
	 */
	public void replaceGroup(String groupName,Properties properties){
		if(properties!=null){
			// A clone is stored, so later changes to the caller's Properties are not seen here.
			innerGroupMap.put(groupName,properties.clone());
		}else{
			innerGroupMap.remove(groupName);
		}
	}
	
	/**
	 * 判断指定组是否存在
	 */
	public boolean existsGroup(String groupName){
		return innerGroupMap.containsKey(groupName);
	}
	
	/**
	 * 判断制定项是否存在
	 */
	public boolean existsItem(String groupName,String itemKey){
		// A missing group counts as a missing item.
		if(lookupValue(groupName,itemKey)!=null){
			return true;
		}else{
			return false;
		}
	}
}
