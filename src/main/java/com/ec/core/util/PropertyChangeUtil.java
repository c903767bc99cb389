/*
 * Keeps a properties-style text file in memory as a list of lines, so one "key=value" entry can be
 * checked and rewritten with its value encrypted. authorized finds the key's line, decrypts the
 * text after the first "=" with DESPlus and compares it to a given plaintext. It also records that
 * line in the shared index field. encodingPropertyInFile then encrypts a new value into that same
 * line and writes every line back to the file. authorized must therefore run first: index starts
 * at -1, and no line is chosen until a key is found.
 */
package com.ec.core.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 此类可以把经过DES加密的文件字符串秘钥,还原到properties之中;
 * 也可用于把properties文件中的原始key-value,保存为一种加密的形式
 *
 */
public class PropertyChangeUtil {
	
	/**
	 * Passed as the second argument to every DESPlus encrypt and decrypt call here, so values
	 * written by encodingPropertyInFile are read back by authorized with the same argument.
	 */
	private static final String STARTER="~";
	/**
	 * Lines match when they start with the key plus this separator, so key "param1" matches
	 * "param1=x" but not "param10=x".
	 */
	private static final String SEPERATOR="=";
	//Current index of the line of key
	private int index=-1;
	//Current properties file
	private File file;
	
	/**
	 *DESPlus 加密和解密时都以STARTER作为参数
	 */
	DESPlus des;
	
	/**
	 * 构造方法参数之一file的所有字符串的每行数据
	 */
	private List list=new ArrayList();


	/**
	 * @param file 要处理的properties文件
	 */
	public PropertyChangeUtil(File file) throws Exception {
		des =new DESPlus();
		if(file==null){
			throw new IllegalArgumentException("\ufffd\u013c\ufffd\ufffd\ufffd\ufffd\ufffd\u03aanull");
		}
		this.file=file;
		// The file is read once, here; encodingPropertyInFile writes this in-memory copy back, so
		// changes made to the file after construction are overwritten.
		loadFileAsStringList(file);
	}

	/**
	 * 把文件的每一行读入list
	 * @param f 要读取的文件
	 * @return 保存文件所有行的list
	 */
	private List loadFileAsStringList(File f) {
		FileReader fileReader;
		try {
			fileReader = new FileReader(f);
		} catch (FileNotFoundException e1) {
			System.err.println("\ufffd\ufffd\u0221\ufffd\u013c\ufffd\ufffd\ufffd\ufffd\ufffd");
			e1.printStackTrace();
			throw new RuntimeException("\ufffd\ufffd\u0221\ufffd\u013c\ufffd\ufffd\ufffd\ufffd\ufffd");
		}
		//读文件字符串的行
		BufferedReader br = new BufferedReader(fileReader);
		//读出来的一行string
		String s;
		
		try {
			// readLine strips the line terminators; listToString later appends "\n" to each line,
			// so "\r\n" endings become "\n" and a missing final newline is added.
			while ((s = br.readLine()) != null) {
				//每一行就是一个element
				list.add(s);
			}
		} catch (IOException e) {
			System.err.println("\ufffd\ufffd\u0221\ufffd\u013c\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			e.printStackTrace();
			throw new RuntimeException("\ufffd\ufffd\u0221\ufffd\u013c\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		}
		//关闭流，资源
		finally {
			try {
				if (fileReader != null)
					fileReader.close();
				if (br != null)
					br.close();
			} catch (IOException e) {
			}
		}
		return list;
	}

	/**
	 *字符串List之中，
	 * 查找字符串key在文件之中的行号，也可以是作为index，
	 * 也可以用于表名这个属性是配置文件的参数
	 * @param key
	 * @return -1 不是配置
	 * j>-1整数是其所在的index
	 */
	private int indexKey(String key) {
		// A linear scan in file order that returns the first match, so with a duplicated key only
		// the earliest line is compared and rewritten.
		int iSize=list.size();
		//遍历list list中拥有字的String
		for(int i=0;i<iSize;i++){
			String element=(String)list.get(i);
			
			if(element.startsWith(key+SEPERATOR)){
				return i;			
			}
			
		}
		//找不到这个key,返回-1
		return -1;
	}
	/**
	 *判断key对应的值解密后是否与参数oldPsw相等
	 * @param key
	 * @param oldPsw 要比较的明文
	 * @return 相等返回true,不等返回false
	 */
	public boolean authorized(String key,String oldPsw){
		//判断list是否有效
		if(list==null||list.size()==0){
			System.err.println("\ufffd\ufffd\u03b4\ufffd\ufffd\ufffd\ufffd\ufffd\u013c\ufffd");
			throw new RuntimeException("\ufffd\ufffd\u03b4\ufffd\ufffd\ufffd\ufffd\ufffd\u013c\ufffd");
		}
		//如果list存在 找key 的index
		index=indexKey(key);
		//具有key,找到所在的index
		if(index==-1){
			System.err.println("\ufffd\ufffd\ufffd\ufffd\ufffd\u06b5\u0132\ufffd\ufffd\ufffd\ufffd\ufffd");
			throw new IllegalArgumentException("\ufffd\ufffd\ufffd\ufffd\ufffd\u06b5\u0132\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"+key);
		}
		//获取"key=value"这个字符串
		String dataLine=(String)list.get(index);

		//获取"="后面的加密值
		String encoded=dataLine.substring(dataLine.indexOf(SEPERATOR)+1);
		
		
		// index stays set after this method returns, even when the comparison yields false, so a
		// later encodingPropertyInFile still targets this line.
		String oldPassword;
		try {
			oldPassword = decodingString(encoded);
			// equals is called on the decrypted value, so a null oldPsw gives false rather than an
			// exception.
			return oldPassword.equals(oldPsw);
		} catch (Exception e) {
			System.err.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0774\ufffd\ufffd\ufffd");
			e.printStackTrace();
			throw new RuntimeException("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0779\ufffd\ufffd\u0334\ufffd\ufffd\ufffd");
		}
		
	}
	
	/**
	 *把上次authorized找到的key的值替换成newPsw加密后的值,并写回文件
	 */
	public void encodingPropertyInFile(String newPsw) {
		
		
		String encoded;
		try {
			encoded = encodingString(newPsw);
		} catch (Exception e) {
			System.err.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0774\ufffd\ufffd\ufffd");
			e.printStackTrace();
			throw new RuntimeException("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0779\ufffd\ufffd\u0334\ufffd\ufffd\ufffd");
		}
		//用新字符串替换原来的list中相应的位置
		replaceElementInList(list, index,encoded);
		// The whole list is written, so comments and other entries are kept, with the line endings
		// normalized as described above.
		writeToFile(this.file,list);
	}
	
	private void writeToFile(File f,List l){
		FileWriter fileWriter;
		
		try {
			fileWriter = new FileWriter(f);
			
			
		} catch (IOException e1) {
			System.err.println("\ufffd\ufffd\u0221\ufffd\u013c\ufffd\ufffd\ufffd\ufffd\ufffd");
			e1.printStackTrace();
			throw new RuntimeException("\ufffd\ufffd\u0221\ufffd\u013c\ufffd\ufffd\ufffd\ufffd\ufffd");
		}

		BufferedWriter bw = new BufferedWriter(fileWriter);

	

		try {
			bw.write(listToString(l));
			bw.flush();
		} catch (IOException e3) {
			System.err.println("\u0434\ufffd\ufffd\ufffd\u013c\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			e3.printStackTrace();
			throw new RuntimeException("\u0434\ufffd\ufffd\ufffd\u013c\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		}
		//关闭流，资源
		finally {
			try {
				fileWriter.close();
				bw.close();
			} catch (IOException e) {
			}
		}
		
	}
	
	private String listToString(List l){
		StringBuffer sb=new StringBuffer();
		Iterator iter=l.iterator();
		while(iter.hasNext()){
			String element=(String)iter.next();
			// Every element, including the last, is followed by "\n".
			sb.append(element).append("\n");
		}
		return sb.toString();
	}
	
	/**
	 *删除一个元素，添加一个元素在相应的index的位置
	 * @param l
	 * @param i
	 * @param o
	 */
	private void replaceElementInList(List l,int i,String o){
		//替换list[index]= key=newpsw
		String old=(String)l.get(i);
		// Keeps the text through the first "=" and appends the new value; for example "param1=abc"
		// with o "XYZ" becomes "param1=XYZ".
		String nw=old.substring(0,old.indexOf(SEPERATOR)+1)+o;
		//在index位置插入新的"key=值"
		l.add(i, nw);
		//去除原有的index元素 也就是原有的key
		l.remove(i+1);
	}
	
	/**
	 *fuction：加密string 
	 * @param strIn 明码
	 * @return 返回加密后的密码,string
	 */
	private String encodingString(String strIn) throws Exception {
		return des.encrypt(strIn,STARTER);
	}
		
	/**
	 * function：解密str
	 * @param strIn 加密的str
	 * @return 返回原始的str的明码string
	 */
	private String decodingString(String strIn) throws Exception{
		return des.decrypt(strIn,STARTER);
	}	
	
	
	/**
	 * Sample run: it compares param1's decrypted value with "123456", then re-encrypts "123456"
	 * into that same line.
	 */
	public static void main(String[] args) throws Exception {
		File f=new File("d:\\tini.ini");
		PropertyChangeUtil pcu=new PropertyChangeUtil(f);
		boolean b=pcu.authorized("param1","123456");
		System.out.println(b);
		pcu.encodingPropertyInFile("123456");//param1=*********
	}

}
