/*
 * Models an interval between a lower and an upper Limit, each open or closed. It reports where a
 * value falls relative to the interval, whether two intervals overlap, and what their
 * intersection, union or split at a point is. Every comparison goes through the Comparator held by
 * the instance, so the same Limit logic serves Comparable values via GenCompartor and numbers via
 * NumberUtils.NUMBER_COMPARATOR. A missing bound is stored as the shared INFINITY or INFINITESIMAL
 * marker. Every factory and operation ends in the private constructor, which rejects empty
 * intervals, and the fields are never reassigned afterwards.
 */
package com.ec.core.util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Comparator;

/**
 * 一个比较完备的值域比较类。可以使用它来确定一个对象或者数值的范围，提供一些范围操作功能。
 * 这个类使用了GOF中的桥接设计模式，使得比较算法和范围操作算法能够完全分开。可以自定义算法来实现个性化的处理方式。
 * 目前直接提供了基于数值的比较实现。同时也提供了Comparable对象的比较实现，提供给字符串和日期之类采用通用比较逻辑的应用。
 * 这个类没有提供线程安全保护。如果需要使用在多线程模式下，则应该提供相应的同步方法
 */
public final class Range implements Serializable,Cloneable{

	private static final long serialVersionUID = -5068428710572870796L;

	/**
	 * Casts both arguments to Comparable and orders them by compareTo; identical references
	 * compare equal and a null left value sorts first. Every instance equals every other, so a
	 * range built with a new GenCompartor, as createRange does, still equals and can be
	 * intersected with one built from comparableComparator.
	 */
	private static final class GenCompartor implements Comparator<Object>, Serializable {

	private static final long serialVersionUID = 6539388841894993620L;

		public boolean equals(Object other) {
			return other instanceof GenCompartor;
		}

		public int hashCode() {
			return GenCompartor.class.hashCode();
		}

		public int compare(Object left, Object right) {
			Comparable lhs = (Comparable) left;
			Comparable rhs = (Comparable) right;
			if (lhs == rhs)
				return 0;
			else if (lhs == null)
				return -1;
			else
				return lhs.compareTo(rhs);
		}
	}

	/**
	 * One end of an interval: the bound value and whether the bound itself belongs to the
	 * interval. The same class serves both ends: more tests a value against it as a lower bound
	 * and less tests it as an upper bound.
	 */
	private static class Limit implements Serializable {

	private static final long serialVersionUID = 4767714941945027821L;
		public Limit(Object value, boolean includeThis) {
			this.value = value;
			this.includeThis = includeThis;
		}

		/**
		 * Returns true when checkValue lies below this lower bound, that is, outside the interval
		 * on the left. The marker strings are matched by reference first: a minus-infinity bound
		 * excludes only the minus-infinity marker itself, and a plus-infinity bound excludes
		 * everything. For bound 3, checkValue 3 gives true when the bound is open and false when
		 * it is closed; checkValue 2 gives true either way.
		 */
		boolean more(Comparator comparator, Object checkValue) {
			if (this.value == Range.INFINITESIMAL.value) {
				// 该值是否等于最小
				if(checkValue == Range.INFINITESIMAL.value)
					return true;
				else
					return false;
			}
			else if (this.value == Range.INFINITY.value)
				return true;
			else if (checkValue == Range.INFINITESIMAL.value)
				return true;
			else if (checkValue == Range.INFINITY.value)
				return false;
			// r is positive when the bound is greater than checkValue.
			int r = comparator.compare(this.value, checkValue);
			boolean rs = false;
			// A closed bound excludes only strictly smaller values; an open bound also excludes a
			// value equal to it.
			if (this.includeThis) {
				if (r == 0)
					rs = false;
				else if (r >= 0)
					rs = true;
				else
					rs = false;
			} else {
				if (r == 0)
					rs = true;
				else if (r > 0)
					rs = true;
				else
					rs = false;
			}
			return rs;
		}

		/**
		 * Mirror of more for an upper bound: true when checkValue lies above it. A minus-infinity
		 * bound excludes everything and a plus-infinity bound excludes only the plus-infinity
		 * marker. For bound 5, checkValue 5 is excluded only when the bound is open, and 6 is
		 * excluded either way.
		 */
		boolean less(Comparator comparator, Object checkValue) {
			if (this.value == Range.INFINITESIMAL.value)
				return true;
			else if (this.value == Range.INFINITY.value) {
				//该值是否等于最大
				if(checkValue == Range.INFINITY.value)
					return true;
				else
					return false;
			}
			else if (checkValue == Range.INFINITY.value)
				return true;
			else if (checkValue == Range.INFINITESIMAL.value)
				return false;

			int r = comparator.compare(this.value, checkValue);
			boolean rs = false;
			// Closed: excluded when bound < checkValue; open: excluded when bound <= checkValue.
			if (this.includeThis) {
				if (r == 0)
					rs = false;
				else if (r <= 0)
					rs = true;
				else
					rs = false;
			} else {
				if (r == 0)
					rs = true;
				else if (r < 0)
					rs = true;
				else
					rs = false;
			}

			return rs;
		}

		/**
		 * Bound object, or the string held by a marker; more and less compare against the markers
		 * by reference to these very string objects.
		 */
		Object value;

		boolean includeThis = false;

		@Override
		public int hashCode() {
			// Combines the value's hash with the inclusion flag, matching equals, which compares
			// both.
			return this.value.hashCode() * 39
					+ (this.includeThis ? 35 : 34);
		}

		@Override
		public boolean equals(Object other) {
			if (!(other instanceof Limit))
				return false;
			Limit castOther = (Limit) other;
			return this.includeThis == castOther.includeThis && EqualsHelper.isEquals(this.value, castOther.value);
		}

		// 反序列化后仍使用无穷的标记对象
		private Object readResolve() {
			// Deserialization creates fresh Limit objects, and swapping in the shared markers
			// keeps reference checks such as lowLimit != INFINITESIMAL in hasLowLimit correct for
			// a deserialized Range.
			return INFINITY.equals(this) ? INFINITY : INFINITESIMAL.equals(this) ? INFINITESIMAL : this;
		}
	}
	
	/**
	 * 无穷大的高位界限标记
	 */
	static final Limit INFINITY = new Limit("+∞", false);
	
	/**
	 * 无穷小的低位界限标记
	 */
	static final Limit INFINITESIMAL = new Limit("-∞", false);

	/**
	 * Upper end; the INFINITY marker when there is no upper limit.
	 */
	private Limit highLimit;

	/**
	 * Lower end; the INFINITESIMAL marker when there is no lower limit.
	 */
	private Limit lowLimit;

	/**
	 * Every non-marker value passed to getLocationOfRange must be an instance of this class, and
	 * intersection and unionsection require both ranges to hold the same Class object.
	 */
	private Class dataClass;

	/**
	 * Used for every bound comparison; hasIntersection asserts that both ranges hold equal
	 * comparators.
	 */
	private Comparator comparator;
	
	/**
	 * Lazily computed hash, with Integer.MIN_VALUE meaning not yet computed; caching holds because
	 * the limits, type and comparator are never reassigned.
	 */
	private int hashCode =Integer.MIN_VALUE;
	/**
	 * 
	 * @param lowValue
	 *            低位界限。传递INFINITESIMAL表示没有下限
	 * @param highValue
	 *            高位界限。传递INFINITY表示没有上限。必须保证这两个界限所确定的范围有效，否则抛出RangeOperationException
	 * @param dataClass
	 *            存储范围数值的类型
	 * @param comparator
	 *            范围数值的比较器
	 */
	private Range(Limit lowValue, Limit highValue, Class dataClass,Comparator comparator) {
		super();
		this.highLimit = highValue;
		this.lowLimit = lowValue;
		this.dataClass = dataClass;
		this.comparator = comparator;
		// Runs after all fields are set because isValidate reads the limits and comparator; an
		// empty interval such as [5,3] or (3,3) throws here, so no operation can return one.
		if (!this.isValidate())
			throw new RangeOperationException("");
	}
	
	/**
	 * 通用的比较器，实现了Comparable对象的比较
	 */
	public static final Comparator comparableComparator =new GenCompartor();
	
	
	/**
	 * format writes the toString text and convertToObject parses it through createRange, so text
	 * such as [1,5) becomes an Integer range.
	 */
	public static final DataParser parser = new DataParser() {
		public String format(Object object) {
			return String.valueOf(object);
		}
		
		public Object convertToObject(String s) throws ParseException {
			return createRange(s);
		}
	};
	
	
	
	/**
	 * 创建一个只有下限的Integer值域
	 * 
	 * @param lowValue
	 * @param includeThisValue
	 * @return 创建一个递增的Integer值域
	 */
	public static final Range createIntegerMoreRange(int lowValue,
			boolean includeThisValue) {
		// A null upper value makes createObjectRange use the INFINITY marker, so the flag given
		// for that side has no effect.
		return createIntegerRange(NumberUtils.valueOf(lowValue), null, includeThisValue,
				false);
	}

	/**
	 * 创建一个只有上限的Integer值域
	 * 
	 * @param highValue
	 * @param includeThisValue
	 * @return 创建一个递增的Integer值域
	 */
	public static final Range createIntegerLessRange(int highValue,
			boolean includeThisValue) {
		return createIntegerRange(null, NumberUtils.valueOf(highValue), false,
				includeThisValue);
	}

	/**
	 * 创建一个Integer固定范围值域
	 * 
	 * @param leftValue
	 * @param rightValue
	 * @param includeLeftValue
	 * @param includeRightValue
	 * @return 创建一个递增的Integer值域
	 */
	public static final Range createIntRange(int leftValue, int rightValue,
			boolean includeLeftValue, boolean includeRightValue) {
		return createIntegerRange(NumberUtils.valueOf(leftValue), NumberUtils.valueOf(rightValue),
				includeLeftValue, includeRightValue);
	}

	/**
	 * 创建一个Integer值域
	 * 
	 * @param leftValue
	 * @param rightValue
	 * @param includeLeftValue
	 * @param includeRightValue
	 * @return 创建一个递增的Integer值域
	 */
	public static final Range createIntegerRange(Integer leftValue, Integer rightValue,
			boolean includeLeftValue, boolean includeRightValue) {
		return createComparableRange(leftValue, rightValue, includeLeftValue,
				includeRightValue, Integer.class);
	}

	/**
	 * 根据Comparable值域范围的对象，创建一个值域范围
	 * 
	 * @param left
	 *            值域范围内部的左边一对象,如果为null则表示没有下限
	 * @param right
	 *            值域范围内部的右边一对象,如果为null则表示没有上限
	 * @param includeLeftValue
	 *            是否包括左边的对象
	 * @param includeRightValue
	 *            是否包括右边的对象
	 * @param dataClass
	 *            值域范围对象所属的类型，例如对于String 则是String.class,对于Integer类型,则是Integer.class
	 * @return 范围值域
	 */
	public static final Range createComparableRange(Comparable left,
			Comparable right, boolean includeLeftValue,
			boolean includeRightValue, Class dataClass){
		// Uses the shared comparableComparator, so the values must implement Comparable.
		return createObjectRange(left, 
									right, 
									includeLeftValue, 
									includeRightValue, 
									dataClass,
									comparableComparator);
	}
	
	/**
	 * 创建一个数值范围
	 * @param left 数字左边范围
	 * @param right 数字右边范围
	 * @param includeLeftValue 是否开闭左边界
	 * @param includeRightValue 是否开闭右边界
	 * @return 返回数值范围的值域
	 */
	public static final Range createNumberRange(Number left,
			Number right, boolean includeLeftValue,
			boolean includeRightValue){
		// A dataClass of Number lets any Number subclass pass the type check in
		// getLocationOfRange.
		return createObjectRange(left, 
									right, 
									includeLeftValue, 
									includeRightValue, 
									Number.class,
									NumberUtils.NUMBER_COMPARATOR);
	}
	
	/**
	 * 自定义的值域范围的创建，你可以自定义Object的左和右边界。还提供比较器来完成相应的比较动作 
	 * @param left 对象值域的左边界
	 * @param right 对象值域的右边界
	 * @param includeLeftValue 是否包含左边界点
	 * @param includeRightValue 是否包含右边界点
	 * @param dataClass 数据对象的类型
	 * @param comparator 数据对象的比较器
	 * @return 创建一个数值范围
	 */
	public static final Range createObjectRange(Object left,
			Object right, boolean includeLeftValue,
			boolean includeRightValue,Class dataClass,Comparator comparator){
		// A null bound becomes the shared marker, whose inclusion flag is always false, so the
		// include flag for that side is ignored.
		Limit leftLimit = left == null ? INFINITESIMAL : new Limit(
				left, includeLeftValue);
		Limit rightLimit = right == null ? INFINITY
				: new Limit(right, includeRightValue);
		
		return new Range(leftLimit, rightLimit, dataClass,comparator);
		
	}

	/**
	 * With two finite bounds, the interval passes when the upper bound does not exclude the lower
	 * value and the lower bound does not exclude the upper value. [3,3] passes because neither
	 * bound excludes 3. (3,3] fails because the open lower bound excludes 3. [5,3] fails because
	 * the upper bound 3 excludes 5. An infinite end only needs the other end not to be the
	 * opposite marker.
	 */
	private boolean isValidate() {
		if (this.highLimit.value.equals(INFINITY.value)) {
			if (this.lowLimit != INFINITY)
				return true;
			else
				return false;
		} else if (this.lowLimit.value.equals(INFINITESIMAL.value)) {
			if (this.highLimit != INFINITESIMAL)
				return true;
			else
				return false;
		}
		if (!this.highLimit.less(comparator, this.lowLimit.value) && !this.lowLimit.more(comparator, this.highLimit.value))
			return true;
		else
			return false;
	}

	
	
	/**
	 * 返回值域的上边界
	 * 
	 * @return 返回值域的上边界对象，没有上限时为无穷大的标记值
	 */
	public Object getHigh() {
		return this.highLimit.value;
	}

	/**
	 * 返回值域的下边界。
	 * 
	 * @return 值域的的低位对象，没有下限时为无穷小的标记值
	 */
	public Object getLow() {
		return this.lowLimit.value;
	}

	/**
	 * 是否有低位限制.
	 * @return 如果有，则返回true，如果没有则返回false
	 */
	public boolean hasLowLimit() {
		if(this.lowLimit != INFINITESIMAL)
			return true;
		else
			return false;
	}

	/**
	 * 是否有一个高位限制.
	 * @return 如果有，则返回true，如果没有则返回false
	 */
	public boolean hasHighLimit() {
		if(this.highLimit != INFINITY)
			return true;
		else
			return false;
	}
	
	/**
	 * 检查一个对象是否在这个值域范围内
	 * 
	 * @param checkValue
	 *            要检查的对象
	 * @return 检查这个对象是否在值域内。如果是则返回true，如果不是返回false.
	 */
	public boolean inRange(Object checkValue) {
		// Mode 0 checks both bounds, and a value of the wrong type fails the Assert.state check in
		// the private overload.
		if (this.getLocationOfRange(
				checkValue, 0) == 0)
			return true;
		else
			return false;
	}

	/**
	 * 检查对象是否在范围的左边
	 * 
	 * @param checkValue
	 *            要检查的对象
	 * @return 检查这个对象是否在值域的左边。如果是则返回true，如果不是返回false.
	 * 
	 */
	public boolean isOnRangeLeft(Object checkValue) {
		// Mode 1 tests only the lower bound, so a positive result means the value lies below the
		// interval.
		if (this.getLocationOfRange(checkValue, 1) > 0)
			return true;
		else
			return false;
	}

	/**
	 * 检查对象是否在范围的右边
	 * 
	 * @param checkValue
	 *            要检查的对象
	 * @return 检查这个对象是否在值域的右边。如果是则返回true，如果不是返回false
	 */
	public boolean isOnRangRight(Object checkValue) {
		// Mode 2 tests only the upper bound, so a positive result means the value lies above the
		// interval.
		if (this.getLocationOfRange(checkValue, 2) > 0)
			return true;
		else
			return false;
	}

	/**
	 * 检查对象在值域范围的大概位置
	 * 
	 * @param checkValue
	 *            要检查的对象
	 * @return 如果大于0，说明在范围的左边。如果小于0，说明在范围的右边。如果等于0，说明在范围内
	 */
	public int getLocationOfRange(Object checkValue) {
		// Left is tested before right, and both remaining branches return 0; for [1,10], 0 gives
		// 1, 11 gives -1 and 5 gives 0.
		if (this.isOnRangeLeft(checkValue))
			return 1;
		else if (this.isOnRangRight(checkValue))
			return -1;
		else if (this.inRange(checkValue))
			return 0;
		return 0;
	}
	
	//rol为0检查整个范围，1只检查左边界，2只检查右边界；越界时返回1
	private int getLocationOfRange(Object checkValue,int rol){
		// Marker strings skip the type check so that the bounds of an unbounded range, as passed
		// by intersection and unionsection, can be located; checkValue must not be null, since
		// equals is called on it.
		if(!(checkValue.equals(INFINITESIMAL.value) ||
			checkValue.equals(INFINITY.value)))
			Assert.state(this.dataClass.isInstance(checkValue),"");
		
		// A missing bound never excludes, so each side is tested only when it is present and
		// selected by rol.
		if (this.hasLowLimit() && rol!=2) {
			if (this.lowLimit.more(comparator, checkValue))
				return 1;
		}
		if (this.hasHighLimit() && rol!=1) {
			if (this.highLimit.less(comparator, checkValue))
				return 1;
		}
		return 0;
	}

	/**
	 * 值域范围运算，求两个值域范围交集形成的新的值域范围。
	 * 
	 * @param otherRange
	 *            另一个范围，类型不一致或者不交叉时抛出RangeOperationException
	 * @return 返回这个范围和另一个范围所形成的交集范围。
	 */
	public Range intersection(Range otherRange)
			throws RangeOperationException {
		
		// Keeps the inner bound on each side. The low is this range's low if the other range's low
		// lies left of it, otherwise the other's low, and the high ends are chosen the same way.
		// For [1,10] and [5,20], 5 is inside, so the low is [5; 20 lies to the right, so the high
		// is 10], giving [5,10].
		if(this.dataClass!=otherRange.dataClass){
			throw new RangeOperationException("");
		}else{
			// Disjoint ranges throw here rather than reaching the constructor.
			if(!hasIntersection(otherRange))
				throw new RangeOperationException("");
		
			Limit hvalue=null;
			Limit lvalue =null;
			int i = this.getLocationOfRange(otherRange.lowLimit.value);
			if (i > 0) {
				lvalue = this.lowLimit;
			}else{
				lvalue = otherRange.lowLimit;
			}
			
			int j = this.getLocationOfRange(otherRange.highLimit.value);
			if (j < 0) {
				hvalue = this.highLimit;
			}else{
				hvalue = otherRange.highLimit;
			}
			
			return new Range(lvalue, hvalue, this.dataClass,this.comparator);
		}
	}

	/**
	 * 值域范围运算，求取俩个值域的并集，结果是一个新的值域。
	 * 
	 * @param otherRange
	 *            另一个值域。类型不一致或者不交叉时抛出RangeOperationException
	 * @return 返回俩个值域的并集范围
	 */
	public Range unionsection(Range otherRange)
			throws RangeOperationException {
		Limit hvalue=null;
		Limit lvalue =null;
		if(this.dataClass!=otherRange.dataClass){
			throw new RangeOperationException("");
		}else{
			if(!hasIntersection(otherRange))
				throw new RangeOperationException("");
			
			
			
			// Keeps the outer bound on each side, so for [1,10] and [5,20] the low stays [1 and
			// the high becomes 20], giving [1,20].
			int i = this.getLocationOfRange(otherRange.lowLimit.value);
			 
			if (i > 0) {
				lvalue = otherRange.lowLimit;
			}else{
				lvalue = this.lowLimit;
				
			}
			
			int j = this.getLocationOfRange(otherRange.highLimit.value);
			if(j < 0){
				hvalue = otherRange.highLimit;
			}else{
				hvalue = this.highLimit;
			}
			
			return new Range(lvalue, hvalue, this.dataClass,this.comparator);
		}
	}

	/**
	 * 返回这个范围值域中，以插入点为上边界的左边子范围。插入点必须在范围内，否则抛出RangeOperationException
	 * 
	 * @param checkPoint
	 *            插入点
	 * @param included
	 *            是否包括这个插入点
	 * @return 左边子范围。不会检测这个范围是否是你预期的范围。
	 */
	public Range subLeftRange(Object checkPoint, boolean included)
			throws RangeOperationException {
		// The point must be inside the range, and the constructor can still reject the result:
		// cutting [1,10] at 1 without the point gives [1,1), which throws.
		int i = this.getLocationOfRange(checkPoint);
		if(i ==0){
			Limit highlimit = new Limit(checkPoint, included);
			return new Range(this.lowLimit, highlimit, this.dataClass,this.comparator);
		}else{
			throw new RangeOperationException("");
		}
	}

	/**
	 * 返回这个范围值域中，以插入点为下边界的右边子范围。插入点必须在范围内，否则抛出RangeOperationException
	 * 
	 * @param checkPoint
	 *            插入点
	 * @param included
	 *            是否包括这个插入点
	 * @return 右边子范围。不会检测这个范围是否是你预期的范围。
	 */
	public Range subRightRange(Object checkPoint,
			boolean included) throws RangeOperationException {
		// Cutting [1,10] at 4 with the point included gives [4,10], which shares the original
		// upper Limit object.
		int i = this.getLocationOfRange(checkPoint);
		if(i ==0){
			Limit lowlimit = new Limit(checkPoint, included);
			return new Range(lowlimit, this.highLimit, this.dataClass,this.comparator);
		}else{
			//TODO 需要对这个不包括这个插入点进行处理
			throw new RangeOperationException("");
		}
	}

	/**
	 * 更改右区间
	 * @param checkPoint 插入点
	 * @param included 是否包含在值域内
	 * @return 返回一个新的范围
	 */
	public Range changeRightLimit(Object checkPoint,boolean included){
		// Delegates to subLeftRange, so the new upper bound must lie inside the current range and
		// can only move inward.
		return this.subLeftRange(checkPoint, included);
	}
	
	/**
	 * 更改左区间
	 * @param checkPoint 插入点
	 * @param included 是否包含在值域内
	 * @return 返回一个新的范围
	 */
	public Range changeLeftLimit(Object checkPoint,boolean included){
		// Delegates to subRightRange, so the new lower bound must lie inside the current range and
		// can only move inward.
		return this.subRightRange(checkPoint, included);
	}
	
	/**
	 * 检查俩个值域范围是否交叉
	 * @param otherRange 另一个值域
	 * @return 如果交叉，则返回true,否则返回false.
	 */
	public boolean hasIntersection(Range otherRange){
		// The ranges are disjoint when this lower bound excludes the other's high value or this
		// upper bound excludes the other's low value. [1,5] and [5,9] share 5 and intersect, while
		// [1,5) and [5,9] do not, because the open 5 excludes 5.
		Assert.isTrue(this.dataClass == otherRange.dataClass && this.comparator.equals(otherRange.comparator), "");
		if(this.lowLimit.more(this.comparator, otherRange.highLimit.value) || this.highLimit.less(this.comparator, otherRange.lowLimit.value))
			return false;
		else 
			return true;
	}
	
	/**
	 * 解析值域范围字符串，并返回一个区间。非法的字符串会抛出RangeOperationException异常
	 * @param rangeText 合法值域范围字符串。
	 * @return 返回一个新的值域范围。
	 */
	public static final Range createRange(String rangeText){
		
		// Expects an opening bracket, a left value, a comma, a right value and a closing bracket,
		// with ( ) open and [ ] closed, for example [1,5) or (-∞,2.5]; the values are split at the
		// first comma.
		if(rangeText ==null || rangeText.length() ==0)
			throw new RangeOperationException("");
		int i = rangeText.indexOf(',');
		String leftstr = rangeText.substring(1, i);
		String rightstr = rangeText.substring(i + 1, rangeText.length() - 1);
		
		
		// The first and last characters decide inclusion, and any other character throws.
		String first = rangeText.substring(0,1);
		String last =rangeText.substring(rangeText.length()-1,rangeText.length());
		
		boolean inleft=false;
		boolean inright=false;
		if(first.equals("("))
			inleft = false;
		else if(first.equals("["))
			inleft = true;
		else
			throw new RangeOperationException("");
			
		if(last.equals(")"))
			inright = false;
		else if(last.equals("]"))
			inright=true;
		else
			throw new RangeOperationException("");
		Range range = null;
		// An infinite side uses its marker directly, so its bracket is ignored; when both sides
		// are infinite the range is typed BigDecimal.
		if(leftstr.equals(INFINITESIMAL.value) || rightstr.equals(INFINITY.value)){
			if(leftstr.equals(INFINITESIMAL.value) && rightstr.equals(INFINITY.value))
				range = new Range(INFINITESIMAL, INFINITY, BigDecimal.class,new GenCompartor());
			else if(leftstr.equals(INFINITESIMAL.value)){
				
				// A '.' after the first character selects BigDecimal, otherwise Integer, so
				// (-∞,3.5] gives a BigDecimal range and (-∞,3] an Integer range; new Integer
				// throws NumberFormatException for text that is not an integer.
				if(rightstr.indexOf('.')>0){
					BigDecimal rvalue = new BigDecimal(rightstr);
					
					range = new Range(INFINITESIMAL,
										new Limit(rvalue,inright),
										BigDecimal.class,
										new GenCompartor());
				}else{
					Integer irvalue = new Integer(rightstr);
					range = createIntegerLessRange(irvalue, inright);
				}
			
			}else{
				if(leftstr.indexOf('.')>0){
					BigDecimal lvalue = new BigDecimal(leftstr);
					range = new Range(
								new Limit(lvalue,inleft),
								INFINITY,
									BigDecimal.class,
									new GenCompartor());
				}else{
					Integer ilvalue =new Integer(leftstr);
					range = createIntegerMoreRange(ilvalue, inleft);
				 
				}
			}
		}else{
			// With both sides finite, two decimals give a BigDecimal range, two integers an
			// Integer range, and a mix a Number range ordered by NUMBER_COMPARATOR.
			if(leftstr.indexOf('.')>0 && rightstr.indexOf('.')>0){
				BigDecimal lvalue = new BigDecimal(leftstr);
				BigDecimal rvalue = new BigDecimal(rightstr);
				// Reversed bounds throw before any Range is constructed.
				if(lvalue.compareTo(rvalue) >0)
					throw new RangeOperationException("");
				else
					range= createComparableRange(lvalue, rvalue, inleft, inright, BigDecimal.class);
			}else if(leftstr.indexOf('.')<=0 && rightstr.indexOf('.')<=0){
				Integer ilvalue = new Integer(leftstr);
				Integer irvalue = new Integer(rightstr);
				
				if(ilvalue.compareTo(irvalue) >0)
					throw new RangeOperationException("");
				else
					range= createIntegerRange(ilvalue, irvalue, inleft, inright);
			}else if(leftstr.indexOf('.')>0 && rightstr.indexOf('.')<=0){
				// Both values become BigDecimal here even though the right text has no point, so
				// [1.5,3] yields a Number range over two BigDecimals.
				BigDecimal irvalue = new BigDecimal(rightstr);
				BigDecimal lvalue = new BigDecimal(leftstr);
				
				if(lvalue.compareTo(irvalue) >0)
					throw new RangeOperationException("");
				else
					range= createNumberRange(lvalue, irvalue, inleft, inright);
			}else{
				// Mixed the other way, the left value stays an Integer and the right one a
				// BigDecimal.
				Integer ilvalue =new Integer(leftstr);
				BigDecimal rvalue = new BigDecimal(rightstr);
				
				if(rvalue.compareTo(rvalue) >0)
					throw new RangeOperationException("");
				else
					range= createNumberRange(ilvalue, rvalue, inleft, inright);
			}
		}
	
		return range;
	}
	
	/**
	 * 一个范围的字符串格式化实现，依次输出低位开闭标记、低位值、分隔符、高位值和高位开闭标记
	 */
	public String toString() {
		// Markers print as -∞ and +∞ with round brackets, because their flag is false, and that is
		// the form createRange treats as infinite.
		StringBuilder sb = new StringBuilder();
		sb.append(this.lowLimit.includeThis?"[":"(")
		.append(this.lowLimit.value)
		.append(",")
		.append(this.highLimit.value)
		.append(this.highLimit.includeThis?"]":")");
		
		return sb.toString();
	}
	
	@Override
	public boolean equals(Object other) {
		// Two ranges are equal when both limits, the type and the comparator match; Limit equality
		// includes the inclusion flag, so [1,5] and [1,5) differ.
		if(!(other instanceof Range))
			return false;
		if(this == other)
			return true;
		
		Range castOther = (Range)other;
		if(!EqualsHelper.isEquals(this.highLimit, castOther.highLimit) ||
			!EqualsHelper.isEquals(this.lowLimit, castOther.lowLimit)||
			!EqualsHelper.isEquals(this.dataClass, castOther.dataClass)||
			!EqualsHelper.isEquals(this.comparator, castOther.comparator)
		)
			return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		// Computed once and stored; a result equal to Integer.MIN_VALUE would be recomputed on
		// each call.
		if(hashCode == Integer.MIN_VALUE){
			hashCode = this.highLimit.hashCode() << 8 + this.lowLimit.hashCode() + this.dataClass.hashCode() * 31;
		}
		return hashCode;
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		
		// Builds a new Range over the same Limit objects and comparator instead of calling
		// super.clone, so validation runs again on limits that already passed it.
		return new Range(this.lowLimit, this.highLimit, this.dataClass, this.comparator);
	}
}
