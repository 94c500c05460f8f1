/*
 * Holds a three-level region tree for a picker: each JsonBean is a top-level entry with a name and
 * a list of CityBean, and each CityBean holds a name and a list of plain area Strings.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    /**
     * name : 北京市
     * city : [{"name":"北京城区","area":["东城区","西城区","崇文区","宣武区","朝阳区","丰台区","石景山区","海淀区"]}]
     */
    public String name;
    public List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accessor names say CityList while the field and the sample key are city.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Returns name unchanged, so a null name gives null display text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        /**
         * name : 北京城区
         * area : ["东城区","西城区","崇文区","宣武区","朝阳区","丰台区","石景山区","海淀区"]
         */
        public String name;
        /**
         * The leaf level is plain Strings; CityBean itself does not implement the picker
         * interface.
         */
        public List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }


}
