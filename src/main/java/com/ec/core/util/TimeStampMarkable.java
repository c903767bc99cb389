/*
 * Lets an entity stamp itself with times and report its creation and last-update times.
 */
package com.ec.core.util;

import java.util.Date;

public interface TimeStampMarkable {
	
	
	/**
	 * 标记时间至实体
	 */
	public void markTimeStamp();

	/**
	 * 返回创建时间
	 */
	public Date getCreateTimeStamp();

	/**
	 * 最后一次更新时间
	 */
	public Date getLastUpdateTimeStamp();
}
