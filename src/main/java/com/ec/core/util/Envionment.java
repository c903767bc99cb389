/*
 * Loads one INI configuration into a single shared instance and serves its groups as Properties.
 * The constructor looks for the INI file under a proName folder in the working directory, the
 * root, /home and the user home, in that order. If none of these exists, it reads the file from
 * the classpath, and the first source found is parsed. getProperties then reads a group, replaces
 * values that start with "~" by the result of DESPlus.decrypt on the rest, and caches the group by
 * name.
 */
package com.ec.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 从配置文件中读取的相关配置
 */
public class Envionment {
	private static Envionment INSTANCE = null;

	private static final String ENCRYPTION_FLAG = "~";

	private String ecEnvIniName = "ecenv.ini";

	private String proName = "ec";

	Map map = null;

	IniFile ini = null;

	/**
	 * 取得Envionment对像。
	 * 
	 */
	public static synchronized Envionment getInstance(String proname,
			String inifilename) {
		// Only the first successful call creates the instance; the arguments of later calls are
		// ignored.
		if (INSTANCE == null) {
			try {
				INSTANCE = new Envionment(proname, inifilename);
			} catch (Exception e) {
				// If construction fails, INSTANCE stays null, so the next call tries again.
				throw new RuntimeException(e);
			}
		}
		return INSTANCE;
	}

	private Envionment(String proname, String inifilename) throws Exception {
		// Blank arguments keep the defaults ecenv.ini and ec.
		if (StringUtil.isNotBlank(inifilename)) {
			this.ecEnvIniName = inifilename;
		}
		if (StringUtil.isNotBlank(proname)) {
			this.proName = proname;
		}
		this.map = Collections.synchronizedMap(new HashMap());
		init();
	}

	/**
	 * 读取配置文件
	 * 
	 * @throws Exception
	 */
	void init() throws Exception {
		InputStream in = null;

		try {
			in = getEtcInputStream();

			// When no source is found, ini stays null and every group reads as empty Properties.
			if (in != null) {

				ini = new IniFile(in, null);
			} else {
				System.out.println("environment configration is Empty");
			}
		} finally {

			if (in != null) {
				try {
					in.close();
				} catch (IOException ex) {
				}

			}
		}
	}

	/**
	 * translate encrypt password
	 * 
	 * @param prop
	 * @throws Exception
	 */
	private void translate(Properties prop) throws Exception {
		DESPlus des = new DESPlus(); // 默认密匙

		// Putting a new value for a key that is already present is not a structural change to the
		// Hashtable, so calling put while iterating entrySet does not fail.
		for (java.util.Iterator iterator = prop.entrySet().iterator(); iterator
				.hasNext();) {
			java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			// For "~abc", only the text after the flag, "abc", is passed to decrypt; other values
			// are put back unchanged.
			if (value.startsWith(ENCRYPTION_FLAG)) {
				prop.put(key, des.decrypt(value.substring(ENCRYPTION_FLAG
						.length())));
			} else {
				prop.put(key, value);
			}
		}
	}

	/**
	 * 得到配置文件输入流
	 * 
	 * @return 配置文件输入流
	 * @throws FileNotFoundException
	 */
	private InputStream getEtcInputStream() throws FileNotFoundException {
		List listFile = new ArrayList();

		listFile.add(getConfigFileName(".")); // local
		listFile.add(getConfigFileName("/"));
		listFile.add(getConfigFileName("/home"));
		listFile.add(getConfigFileName(System.getProperty("user.home")));

		for (int i = 0, iSize = listFile.size(); i < iSize; i++) {
			File file = ((File) listFile.get(i)).getAbsoluteFile();
			System.out.println("try get " + file.getAbsolutePath());
			if (file.exists()) {
				System.out.println("get environment From "
						+ file.getAbsolutePath());
				return new FileInputStream(file);
			}
		}
		// A relative resource name resolves against this class's package, so the classpath file
		// must sit beside Envionment.
		InputStream in = Envionment.class.getResourceAsStream(ecEnvIniName);
		System.err
				.println("get environment From ClassPath: " + ecEnvIniName);

		if (in != null) {
			return in;
		} else {
			System.err.println("can not get ecEnv.properties configration");
			return null;
		}
	}

	/**
	 * 读取配置文件名
	 * 
	 * @param basePath
	 *            路径
	 * @return 返回配置文件
	 */
	private File getConfigFileName(String basePath) {
		// For base "/home" and the default names this gives /home/ec/ecenv.ini.
		File parentPath = new File(basePath, proName);
		File envFile = new File(parentPath, ecEnvIniName);

		return envFile;
	}
	
	public Properties getProperties(String name) throws Exception{
		// Each group is translated once. Later calls, including those for missing groups, return
		// the same cached Properties object, so changes made by one caller are seen by all.
		if (map.containsKey(name))
			return (Properties) map.get(name);
		Properties p = ini == null || !ini.existsGroup(name) ? new Properties() : ini.getGroup(name);
		this.translate(p);
		map.put(name,p);
		return p;
	}
	public static void main(String[] args) throws Exception {
		Envionment.getInstance("cmp","abc.ini");

	}
}
