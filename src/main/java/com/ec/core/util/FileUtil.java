/*
 * Static helpers for directories and files: checking that a path is an existing directory or file,
 * listing a directory by a date read from each name or by last-modified time, deleting arrays of
 * files and directories, reading a whole text file, opening a stream from the working directory or
 * the classpath, and collecting plain files from one directory or a whole tree. The listing
 * methods start from checkPath, and getInputStream tries its private sources in a fixed order.
 */
package com.ec.core.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtil {
	
	private static Logger logger = LoggerFactory.getLogger(FileUtil.class);
	
	/**
	 * Keeps entries whose name, read from its start with the pattern, gives a date strictly before
	 * beforeDay; trailing text such as an extension is ignored, and names that do not parse are
	 * left out. With pattern yyyyMMdd, a name for the day before beforeDay is kept and one for
	 * beforeDay itself is not. checkPath runs first, so a bad directory is reported before a null
	 * pattern or date.
	 */
	public static File[] getBeforeDateFiles(String homeDir,final Date beforeDay,String fileDateFormatPatten){
		File dir = checkPath(homeDir);
		if(null==fileDateFormatPatten){
			throw new IllegalArgumentException("FileDateFormatPatten can not be null.");
		}
		if(null==beforeDay){
			throw new IllegalArgumentException("BeforeDay can not be null.");
		}
		final DateFormat dateFormat = new SimpleDateFormat(fileDateFormatPatten);
		FilenameFilter fileFilter = new FilenameFilter(){

			public boolean accept(File aDir, String name) {
				try {
					Date e = dateFormat.parse(name);
					return e.before(beforeDay);
				} catch (ParseException e) {
					return false;
				}
			}
			
		};
		return dir.listFiles(fileFilter);
	}
	
	/**
	 * Compares last-modified milliseconds strictly against beforeDay; a null beforeDay returns
	 * every entry unfiltered.
	 */
	public static final File[] getBeforeDateFiles(String homePath,final Date beforeDay) throws IllegalArgumentException{
		File file = checkPath(homePath);
		if(beforeDay==null){
			return file.listFiles();
		}
		FileFilter fileFilter = new FileFilter(){
			public boolean accept(File pathname) {
				if(pathname.lastModified()<beforeDay.getTime()){
					return true;
				}
				return false;
			}
		};
		return file.listFiles(fileFilter);
	}
	
	/**
	 * A relative homePath resolves against the working directory. Any path that is missing or not
	 * a directory throws IllegalArgumentException naming the absolute path.
	 */
	public static File checkPath(String homePath) throws IllegalArgumentException{
		if(homePath==null){
			throw new IllegalArgumentException(" homePath can not be null");
		}
		File file = new File(homePath);
		if(file.exists()&&file.isDirectory()){
			return file;
		}
		throw new  IllegalArgumentException("home path ["+file.getAbsolutePath()+"] not exists or is not directory.");
	}
	
	public static File checkFile(String filename) throws IllegalArgumentException{
		if(filename==null){
			throw new IllegalArgumentException(" filename can not be null");
		}
		File file = new File(filename);
		if(file.exists()&&file.isFile()){
			return file;
		}
		throw new  IllegalArgumentException("file name ["+file.getAbsolutePath()+"] not exists or is not filename.");
	}
	
	/**
	 * files must not be null. Files and empty directories are removed at once; a non-empty
	 * directory is emptied depth-first and removed only when recursive is true. Missing entries
	 * and directories whose listing is null are skipped, and failed deletes are only logged, so
	 * the caller gets no result to check.
	 */
	public static final void batchDeleteFile(File[] files ,boolean recursive){
		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			String name = file.getAbsolutePath();
			if(!file.exists()){
				logger.warn("["+name+"] not exists! do SKIP it!");
				continue;
			}
			if(!file.isDirectory()){
				removeFile(file);
			}else{
				File[] subfiles = file.listFiles();
				if(subfiles==null){
					continue;
				}
				if(subfiles.length==0){
					removeFile(file);
					continue;
				}
				if(recursive){
					// Children go first because File.delete fails on a non-empty directory; if a
					// child stays, the removeFile that follows logs an error.
					batchDeleteFile(subfiles,recursive);
					removeFile(file);
				}else{
					logger.warn("["+name+"] Directory is not empty. SKIP remove it!");
				}
			}
		}
	}

	private static final void removeFile(File file) {
		String name = file.getAbsolutePath();
		if(!file.delete()){
			logger.error("["+name+"] can not delete file. please check user has opened it or not permision do it");
		}else{
			if(logger.isDebugEnabled()){
				logger.debug("["+name+"] has been removed.");
			}
		}
	}
	
	/**
	 * Lines are rejoined with the platform line separator, so CRLF input may come back as LF and a
	 * last line gains a terminator. A missing file or unknown charset throws before the try.
	 */
	public static final String getFileContents(String fileName,String charsetName) throws IOException{
		BufferedReader fileReader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),charsetName));
		try{
			CharArrayWriter arrayWriter = new CharArrayWriter(1024);
			PrintWriter out = new PrintWriter(arrayWriter);
			String line=null;
			while((line=fileReader.readLine())!=null){
				out.println(line);
			}
			return arrayWriter.toString();
		}finally{
			fileReader.close();
		}
	}

	
	/**
	 * Never returns null: a file path, then a classpath resource, then an empty stream, so a
	 * missing file reads as empty content. The caller must close the stream.
	 */
	public static InputStream getInputStream(String fileName){
		InputStream input=null;
        input = getInputFromCWD(fileName);
        if (input == null) {
            input = getInputFromClasspath(fileName);
        }
        if (input == null) {
            input = getInputDefault();
        }
        return input;
	}	
    private static InputStream getInputFromCWD(String configFileName) {
        InputStream input = null;
        try {
            File file = new File(configFileName);
            input = new FileInputStream(file);
            String filename = file.getAbsolutePath();
            logger.info("Loading '" + filename +
                    "' from current working directory");
        } catch (FileNotFoundException e) {
            // ignore
        }
        return input;
    }
    private static InputStream getInputFromClasspath(String configFileName) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = FileUtil.class.getClassLoader(); // best we can do here, it seems
        }
        URL url = loader.getResource(configFileName);
        if (url != null) {
            logger.info("Loading '" + url.getFile() + "' from classpath");
			try {
				// An open failure is logged and becomes null, so getInputStream falls through to
				// the empty default.
				return url.openStream();
			} catch (IOException e) {
				logger.error("load Stream error",e);
			}
        }
        return null;
    }
    private static InputStream getInputDefault() {
        logger.warn("using default (empty) context config");
        return new ByteArrayInputStream(new byte[0]);
    }
    public static List<File> getFileList(String path) {  
		File file = new File(path);
		return getFileList(file);    
	}
	/**
	 * Only direct non-directory children are returned. It returns null both when file cannot be
	 * listed and when it has no entries, while a directory holding only subdirectories gives an
	 * empty list.
	 */
	public static List<File> getFileList(File file) {   
		 File[] files = file.listFiles();    
	     if(files != null &&  files.length >=1) {    
	      List<File> fileList = new ArrayList<File>();    
	      for(File f : files) {     
	       if(!f.isDirectory()){     
	        fileList.add(f);
	       }    
	      }     
	            return fileList;    
	           }    
	            return null;    
	}
	/**
	 * filter is applied to directories as well, so a rejected subdirectory is not descended into.
	 * Subdirectories that give null add nothing, and the top call returns null when file lists no
	 * accepted entries.
	 */
	public static List<File> getAllFileList(File file,FileFilter filter) {
        File[] files = file.listFiles(filter);    
        if(files != null &&  files.length >=1) {
            List<File> fileList = new ArrayList<File>();
            for(File f : files) {
                if(!f.isDirectory()){
                	fileList.add(f);
                }else{
                	List<File> subList = getAllFileList(f,filter);
                	if(subList!=null){
                		fileList.addAll(subList);
                	}
                }
            }     
            return fileList;    
        }
        return null;    
	}
	public static void main(String[] args) {
		String filename="d:\\aaa.txt";
		checkFile(filename);
	}
	
}
