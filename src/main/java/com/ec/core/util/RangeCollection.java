/*
 * Holds non-overlapping Range objects in a LinkedList ordered from left to right. Each append
 * tests the new range against every stored range and throws IllegalArgumentException on overlap;
 * otherwise add inserts it before the first range lying to its right. The createInstance variants
 * cut a span into consecutive closed ranges, and valuesOf reads the bracketed text that toString
 * writes. contains and chkRange scan the ranges in order for a value.
 */
package com.ec.core.util;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 值域范围集合
 * 
 * 使用注意事项<br>
 * <ul>
 * <li>由于内部使用LinkedList实现，而且内部判断实现是使用的遍历法，所以，不要随便就Append.
 * <li>可以使用RangeCollection.createInstance()方法创建空集合，再调用append方法添加值域
 * <li>如果想从字符串中解析出来，请使用RangeCollection.valuesOf(String)
 * </ul>
 */
public class RangeCollection{
	/**
	 * Raw list of Range objects; only add inserts into it, which keeps it in positional order.
	 */
	private LinkedList innerList = new LinkedList();
	
	private RangeCollection(){
	}

	/**
	 * 按位置插入一个新的Range范围，不检查是否交叉
	 * @param range
	 */
	private void add(Range range){
		// Inserts before the first stored range whose low lies right of the new range, so
		// appending [5,9] and then [1,3] stores [1,3],[5,9]; it is called only from append, after
		// the overlap check.
		if(innerList.size() !=0){
			int iSize = innerList.size();
			//如果当前元素位于range的右边，则插入到当前元素之前
			Range current = null;
			for(int i =0;i<iSize;i++){
                current = (Range) innerList.get(i);
				if(range.getLocationOfRange(current.getLow())<0){
					innerList.add(i,range);
					return;
				}
			}
			
			//没有找到位于右边的元素，那么将这个range加入到末尾
			innerList.add(range);
		}else{
			//直接加入，并且标记为头部
			innerList.add(range);
		}
	}
	
	/**
	 * 添加一个检查范围，如果这个范围与集合中已有的范围交叉，则抛出异常
	 * @param numberRange 需要创建的数值范围
	 * @return 当前集合
	 */
	public RangeCollection append(Range numberRange){
		if(numberRange ==null)
			throw new IllegalArgumentException("");
		
		// Overlap is tested before insertion, so a rejected range leaves the collection unchanged.
		if(!this.isOverLabs(numberRange)){
			this.add(numberRange);
		}else{
			throw new IllegalArgumentException("");
		}
		return this;
	}
	
	/**
	 * 添加一个检查范围，如果这个范围与集合中已有的范围交叉，则抛出异常。
	 * 这个方法内部调用append(Range)添加到集合当中
	 * @param low 区间左边边界
	 * @param high 区间右边边界
	 * @return 当前集合
	 */
	public RangeCollection append(Number low,Number high){
		// Built closed at both ends and typed Number, so any Number subclass passes the type check
		// in inRange.
		return append(Range.createNumberRange(low, high, true, true));
	}
	
	/**
	 * 添加一个检查范围，如果这个范围与集合中已有的范围交叉，则抛出异常。
	 * 这个方法内部调用append(Range)添加到集合当中
	 * @param low 区间左边边界
	 * @param high 区间右边边界
	 * @return 当前集合
	 * @see append(Number,Number)
	 */
	public RangeCollection append(long low,long high){
		return append(new BigDecimal(low), new BigDecimal(high));
	}
	
	/**
	 * 判断一个数值范围是否交叉
	 * @param numberRange 需要判定的数值范围
	 * @return 如果交叉，则返回true,否则返回false.
	 */
	public boolean isOverLabs(Range numberRange){
		// Tests the candidate against every stored range and stops at the first overlap.
		if(innerList.size() ==0){
			return false;
		}else{
			for(int i =0,iSize = innerList.size();i<iSize;i++){
				Range element = (Range) innerList.get(i);
				if(overLapsRange(element, numberRange)){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 测试两个值域范围是否交叉
	 * @param lRange 值域左值域范围
	 * @param rRange 值域右值域范围
	 * @return 如果俩个范围交叉，那么返回true,否则返回false
	 */
	private static boolean overLapsRange(Range lRange,Range rRange){
		// Two ranges overlap when either end of rRange lies inside lRange, or when lRange's low
		// lies inside rRange. The last test catches an rRange that wholly contains lRange: for
		// lRange [3,4] and rRange [1,10], neither 1 nor 10 is in [3,4], but 3 is in [1,10].
		if(lRange == null || rRange== null)
			return false;
		else{
			if(lRange.inRange(rRange.getHigh()) || lRange.inRange(rRange.getLow()) ||
			rRange.inRange(lRange.getLow())){
				return true;
			}
			return false;
		}
	}
	
	
	public Range get(int index){
		return (Range)this.innerList.get(index);
	}
	
	/**
	 * 返回当前的值域范围集合的大小
	 * @return 集合的容量大小
	 */
	public int size(){
		return this.innerList.size();
	}
	
	/**
	 * 按步长把从lowPos到highPos的区间切分成连续的值域，创建一个值域范围集合
	 * 
	 * @param lowPos 左边界
	 * @param highPos 右边界
	 * @param step 范围步进
	 * @return 值域范围集合
	 */
	public static RangeCollection createInstance(Number lowPos,Number highPos,int step){
		// Cuts the span into closed ranges of step+1 whole numbers each, starting each range one
		// above the previous high and clipping the last to highPos; 0, 10 and step 4 give [0,4],
		// [5,9] and [10,10]. Both ends are read with longValue, so fractions are dropped.
		if(NumberUtils.compareNumber(lowPos, highPos)>0)
			throw new RuntimeException("");
		RangeCollection instance = new RangeCollection();
		
		long low = lowPos.longValue();
		long high = low + step;
		long tempHigh = highPos.longValue();
		
		while(low<=tempHigh){
			long temp = low + step;
			
			high = temp >tempHigh?tempHigh:temp;
			instance.append(low,high);
			
			// Starting one above the previous high keeps neighbouring closed ranges from sharing a
			// point, which append would reject.
			low = high +1;
		}
		
		return instance;
	}
	
	/**
	 * 按步长切分区间，创建一个值域范围集合。参见前一个方法
	 * @param lowPos 左边界
	 * @param highPos 右边界
	 * @param step 范围步进
	 * @return 值域范围集合
	 * @see createInstance(Number,Number,int)
	 */
	public static RangeCollection createInstance(int lowPos,int highPos,int step){
		return createInstance(
					new BigDecimal(lowPos), 
					new BigDecimal(highPos),
					step);
	}
	
	/**
	 * 创建一个值域集合。端点去重并排序后，依次以相邻端点构成值域，下一个值域的起点为上一个端点加1
	 * @param array 范围集合中的端点
	 * @return 返回一个值域集合
	 */
	public static RangeCollection createInstance(Number[] array){
		// Duplicates are removed through a HashSet and the rest sorted, which needs mutually
		// comparable elements. The first point opens the first range, each later point closes one,
		// and the next range starts one above it, so {1,5,9} gives [1,5] and [6,9]. A single point
		// or an empty array gives an empty collection.
		Set tempSet = new HashSet(Arrays.asList(array));
		Number[] sects = (Number[]) tempSet.toArray(new Number[tempSet.size()]);
		Arrays.sort(sects);
		
		RangeCollection instance = new RangeCollection();
		
		Number low = null;
		for(int i=0;i<sects.length;i++){
			Number high = sects[i];
			if(low == null)
				low = high;
			else{
				instance.append(low, high);
				// The next low is rebuilt from longValue plus one, so a fractional point loses its
				// fraction here.
				low = new BigDecimal(high.longValue() + 1);
			}	
		}
		
		return instance;
	}
	
	/**
	 * 创建一个值域集合。参见createInstance(Number[])
	 * @param array 范围集合中的端点
	 * @return 返回一个值域集合
	 */
	public static RangeCollection createInstance(int[] array){
		
		// Each int is wrapped as a BigDecimal so the Number[] overload sorts values of one type.
		BigDecimal[] tempArray = new BigDecimal[array.length];
		for(int i =0;i<array.length;i++){
			tempArray[i] = new BigDecimal(array[i]);
		}
		return createInstance(tempArray);
	}
	
	/**
	 * 创建一个值域集合
	 * @return 创建一个空的值域范围集合
	 */
	public static RangeCollection createInstance(){
		return new RangeCollection();
	}
	
	/**
	 * 从字符串中转换出一个值域范围集合。这个操作将截取特定字符进行分割，解析。
	 * @param str
	 * @return 返回一个值域集合
	 */
	public static RangeCollection valuesOf(String str){
		// The whole string must be one or more closed groups of digits, '-' and '.', such as
		// [1,5][6,9]. The outer brackets are cut, and the rest is split on "][" and then on the
		// comma, giving "1,5" and "6,9". Text the pattern admits but BigDecimal cannot parse, such
		// as 1-2, throws NumberFormatException, and overlapping groups throw
		// IllegalArgumentException from append.
		Pattern pattern = Pattern.compile("^(\\[[-\\d.]+,[-\\d.]+\\])+$");
		if(!pattern.matcher(str).find()){
			throw new IllegalArgumentException("");
		}
		
		String s  = str.substring(1,str.length()-1);
		String[] temp = s.split("\\]\\[");
		RangeCollection instance = new RangeCollection();
		for(int i=0;i<temp.length;i++){
			String[] array = temp[i].split(",");
			instance.append(new BigDecimal(array[0]), new BigDecimal(array[1]));
		}
		return instance;
	}
	
	/**
	 * 输出这个值域集合中所有的值域
	 * @return 返回字符串
	 */
	public String toString(){
		// Always writes square brackets with no separator between groups, whatever each range's
		// inclusion, which is the form valuesOf reads for finite bounds.
		StringBuffer buffer = new StringBuffer();
        Range element;
        int iSize = innerList.size();
		for(int i=0;i<iSize;i++){
            element = (Range) innerList.get(i);

			buffer.append("[");
			buffer.append(element.getLow()).append(",").append(element.getHigh()).append("]");
		}
		return buffer.toString();
	}
	
	/**
	 * 检查一个数值是否在值域集合的某个值域范围中。
	 * @param number 需要检查的数值
	 * @return 如果在值域集合中，则返回true，否则返回false;
	 */
	public boolean contains(Number number){
        // Returns true at the first range holding the value; each inRange asserts the value's type
        // against that range.
        Range element;
        int iSize = innerList.size();
        for (int i = 0; i < iSize; i++) {
            element = (Range) innerList.get(i);
            if(element.inRange(number))
                return true;
        }
		return false;
	}
    /**
     * 如果范围包含有值，将返回该范围
     * */
    public Range chkRange(Number number){
        // Same scan as contains, but it returns the first matching range, or null when no range
        // holds the value.
        int iSize = innerList.size();
        Range element;
        for(int i=0;i<iSize;i++){
            element = (Range) innerList.get(i);
            if(element.inRange(number))
                return element;
        }
        return null;
    }



}
