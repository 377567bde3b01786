/*
 * Holds four Integer counts as plain get/set properties with no logic; because they are boxed
 * Integers, any count left unset reads back as null rather than zero, so callers must check before
 * unboxing.
 */
package com.garriro.wxldoctor.home.bean;

/**
 * 统计实体
 */
public class CountBookBean {
     private Integer mzCount;
     private Integer zyCount;
     private Integer cyCount;
     private Integer ksCount;
     public Integer getMzCount() {
          return mzCount;
     }
     public void setMzCount(Integer mzCount) {
          this.mzCount = mzCount;
     }
     public Integer getZyCount() {
          return zyCount;
     }
     public void setZyCount(Integer zyCount) {
          this.zyCount = zyCount;
     }
     public Integer getCyCount() {
          return cyCount;
     }
     public void setCyCount(Integer cyCount) {
          this.cyCount = cyCount;
     }
     public Integer getKsCount() {
          return ksCount;
     }
     public void setKsCount(Integer ksCount) {
          this.ksCount = ksCount;
     }
}
