/*
 * Holds one response payload as a tree of plain data objects: a root with seven section fields,
 * each typed by a nested static class, several of which nest further down to course image records.
 * Nothing here computes, checks or copies anything; every field is public and also has a getter
 * and setter that read or write that same field, so both ways of access see one value. Data enters
 * through the setters or direct field writes, such as from a name-based JSON mapper matching the
 * keys in the sample comments. No field has an initialiser, so unset ints read as 0 and unset
 * objects, Strings and Lists as null.
 */
package com.ximalaya.preschoolmathematics.android.bean;

import java.util.List;

/**
 * Root object; each of its seven fields is an independent section, and any of them may be null
 * when the payload lacks it, so callers must check before following one.
 */
public class IndexNewBean {

    /**
     * Progress is split into three separate level objects rather than a list, so code that handles
     * every level must reach L1potency, L2potency and L3potency one by one by name.
     */
    public CourseProgressBean courseProgress;
    /**
     * A wrapper whose own field, also called myStudy, holds the list, so the entries are reached
     * as myStudy.myStudy; the wrapper and the list can each be null.
     */
    public MyStudyBeanX myStudy;
    /**
     * A single record, not a list; the course description sits one level deeper, in its course
     * field.
     */
    public NewStudylogBean newStudylog;
    /**
     * A wrapper around courseList; as with myStudy, the actual list sits one level down and either
     * level may be null.
     */
    public RecommendStudyBean recommendStudy;
    /**
     * Same field layout as upWindows but a separate type, so one value can't be assigned to the
     * other field without copying field by field.
     */
    public AdUpWindowsBean adUpWindows;
    /**
     * Holds only a name and an image link; null when the payload has no user section.
     */
    public UserInfoBean userInfo;
    /**
     * The int flag inside this object is also named upWindows, so the flag itself is read as
     * upWindows.upWindows, or getUpWindows().getUpWindows().
     */
    public UpWindowsBean upWindows;

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned object
     * alter this one; the same holds for every getter in this file.
     */
    public CourseProgressBean getCourseProgress() {
        return courseProgress;
    }

    /**
     * Keeps the passed reference without copying or checking it; passing null clears the section.
     * Every setter here behaves this way.
     */
    public void setCourseProgress(CourseProgressBean courseProgress) {
        this.courseProgress = courseProgress;
    }

    /**
     * Returns the wrapper, not the list; call getMyStudy() on the result to reach the entries.
     */
    public MyStudyBeanX getMyStudy() {
        return myStudy;
    }

    public void setMyStudy(MyStudyBeanX myStudy) {
        this.myStudy = myStudy;
    }

    public NewStudylogBean getNewStudylog() {
        return newStudylog;
    }

    public void setNewStudylog(NewStudylogBean newStudylog) {
        this.newStudylog = newStudylog;
    }

    /**
     * Returns the wrapper; the list itself comes from getCourseList() on the result.
     */
    public RecommendStudyBean getRecommendStudy() {
        return recommendStudy;
    }

    public void setRecommendStudy(RecommendStudyBean recommendStudy) {
        this.recommendStudy = recommendStudy;
    }

    public AdUpWindowsBean getAdUpWindows() {
        return adUpWindows;
    }

    public void setAdUpWindows(AdUpWindowsBean adUpWindows) {
        this.adUpWindows = adUpWindows;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns the popup object; its own getUpWindows() gives the int flag.
     */
    public UpWindowsBean getUpWindows() {
        return upWindows;
    }

    public void setUpWindows(UpWindowsBean upWindows) {
        this.upWindows = upWindows;
    }

    /**
     * Groups three level records; the sample above the fields shows each level with the same keys
     * except thinkingIsLock, which only the second and third levels carry.
     */
    public static class CourseProgressBean {
        /**
         * L1potency : {"buystatus":1,"potencyIsLock":0,"progressCourseType":1,"studyTime":"45m"}
         * L2potency : {"buystatus":1,"potencyIsLock":0,"progressCourseType":1,"studyTime":"0m","thinkingIsLock":0}
         * L3potency : {"buystatus":1,"potencyIsLock":0,"progressCourseType":1,"studyTime":"0m","thinkingIsLock":0}
         */

        public L1potencyBean L1potency;
        /**
         * Its type has one field more than L1potencyBean, thinkingIsLock.
         */
        public L2potencyBean L2potency;
        /**
         * Typed by L3potencyBean, which matches L2potencyBean field for field but is a distinct
         * class.
         */
        public L3potencyBean L3potency;

        /**
         * Null if the payload had no first-level entry; check before reading its fields.
         */
        public L1potencyBean getL1potency() {
            return L1potency;
        }

        public void setL1potency(L1potencyBean L1potency) {
            this.L1potency = L1potency;
        }

        public L2potencyBean getL2potency() {
            return L2potency;
        }

        public void setL2potency(L2potencyBean L2potency) {
            this.L2potency = L2potency;
        }

        public L3potencyBean getL3potency() {
            return L3potency;
        }

        public void setL3potency(L3potencyBean L3potency) {
            this.L3potency = L3potency;
        }

        /**
         * Has no thinkingIsLock field, unlike the other two level classes, so code that reads that
         * flag across all three levels can't treat them alike.
         */
        public static class L1potencyBean {
            /**
             * buystatus : 1
             * potencyIsLock : 0
             * progressCourseType : 1
             * studyTime : 45m
             */

            public int buystatus;
            /**
             * An int used as a flag, 0 in the sample; a missing key also leaves 0, so an absent
             * value can't be told apart from an explicit 0.
             */
            public int potencyIsLock;
            /**
             * 1 in the sample; read as 0 when absent, with no range enforced.
             */
            public int progressCourseType;
            /**
             * Kept as text with a unit suffix, as in the sample "45m", so any arithmetic first
             * needs the number parsed out of the string; null when absent.
             */
            public String studyTime;

            public int getBuystatus() {
                return buystatus;
            }

            public void setBuystatus(int buystatus) {
                this.buystatus = buystatus;
            }

            public int getPotencyIsLock() {
                return potencyIsLock;
            }

            public void setPotencyIsLock(int potencyIsLock) {
                this.potencyIsLock = potencyIsLock;
            }

            public int getProgressCourseType() {
                return progressCourseType;
            }

            public void setProgressCourseType(int progressCourseType) {
                this.progressCourseType = progressCourseType;
            }

            public String getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(String studyTime) {
                this.studyTime = studyTime;
            }
        }

        /**
         * Same fields as L1potencyBean plus thinkingIsLock, but it does not extend that class, so
         * the level types share no common supertype to program against.
         */
        public static class L2potencyBean {
            /**
             * buystatus : 1
             * potencyIsLock : 0
             * progressCourseType : 1
             * studyTime : 0m
             * thinkingIsLock : 0
             */

            public int buystatus;
            public int potencyIsLock;
            public int progressCourseType;
            public String studyTime;
            /**
             * Defaults to 0 when absent, the same value the sample shows, so absence and 0 look
             * identical.
             */
            public int thinkingIsLock;

            public int getBuystatus() {
                return buystatus;
            }

            public void setBuystatus(int buystatus) {
                this.buystatus = buystatus;
            }

            public int getPotencyIsLock() {
                return potencyIsLock;
            }

            public void setPotencyIsLock(int potencyIsLock) {
                this.potencyIsLock = potencyIsLock;
            }

            public int getProgressCourseType() {
                return progressCourseType;
            }

            public void setProgressCourseType(int progressCourseType) {
                this.progressCourseType = progressCourseType;
            }

            public String getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(String studyTime) {
                this.studyTime = studyTime;
            }

            public int getThinkingIsLock() {
                return thinkingIsLock;
            }

            public void setThinkingIsLock(int thinkingIsLock) {
                this.thinkingIsLock = thinkingIsLock;
            }
        }

        /**
         * Identical to L2potencyBean field for field yet a separate type; a value of one can't be
         * assigned to a variable of the other.
         */
        public static class L3potencyBean {
            /**
             * buystatus : 1
             * potencyIsLock : 0
             * progressCourseType : 1
             * studyTime : 0m
             * thinkingIsLock : 0
             */

            public int buystatus;
            public int potencyIsLock;
            public int progressCourseType;
            public String studyTime;
            /**
             * Defaults to 0 when the key is missing.
             */
            public int thinkingIsLock;

            public int getBuystatus() {
                return buystatus;
            }

            public void setBuystatus(int buystatus) {
                this.buystatus = buystatus;
            }

            public int getPotencyIsLock() {
                return potencyIsLock;
            }

            public void setPotencyIsLock(int potencyIsLock) {
                this.potencyIsLock = potencyIsLock;
            }

            public int getProgressCourseType() {
                return progressCourseType;
            }

            public void setProgressCourseType(int progressCourseType) {
                this.progressCourseType = progressCourseType;
            }

            public String getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(String studyTime) {
                this.studyTime = studyTime;
            }

            public int getThinkingIsLock() {
                return thinkingIsLock;
            }

            public void setThinkingIsLock(int thinkingIsLock) {
                this.thinkingIsLock = thinkingIsLock;
            }
        }
    }

    /**
     * Exists only to wrap the list; its single field shares the name myStudy with the root field
     * that holds this wrapper, so the path repeats the name.
     */
    public static class MyStudyBeanX {
        /**
         * Null when the key is absent, empty when the payload sends an empty array; callers should
         * handle both before iterating.
         */
        public List<MyStudyBean> myStudy;

        public List<MyStudyBean> getMyStudy() {
            return myStudy;
        }

        /**
         * Stores the caller's list itself, so later additions or removals on that list show
         * through here too.
         */
        public void setMyStudy(List<MyStudyBean> myStudy) {
            this.myStudy = myStudy;
        }

        /**
         * One entry of the study list and the fullest of the course records: besides the shared
         * course fields it carries color, groupCount, last, progress and both lock flags, and its
         * image uses CourseImgBean.
         */
        public static class MyStudyBean {
            /**
             * color : #363787
             * combinedCourse :
             * courseContent : 感恩节的参赛作品!
             * courseId : 0
             * courseImg : {"bobyColor":"","courseId":91,"expository":"","id":0,"imgUrl":"","progressColor":"","titleColor":"","type":1}
             * courseType : 1
             * groupCount : 1
             * id : 91
             * last : 1592536764
             * name : 哈娃娃
             * potencyIsLock : 0
             * progress : 57
             * recommendDisplay : 1
             * relationCourse : 0
             * showName : 趣味数学—加减法
             * sort : 2
             * thinkingIsLock : 0
             */

            public String color;
            /**
             * A String in the sample, unlike relationCourse which is an int.
             */
            public String combinedCourse;
            public String courseContent;
            /**
             * In the sample this is 0 while id is 91, and the nested courseImg.courseId is 91, so
             * there the image record matches id rather than this field.
             */
            public int courseId;
            /**
             * Typed as CourseImgBean; the other course records use CourseImgBeanX or
             * CourseImgBeanXX, which have the same fields but are unrelated classes.
             */
            public CourseImgBean courseImg;
            public int courseType;
            /**
             * 1 in the sample; read as 0 when absent.
             */
            public int groupCount;
            public int id;
            /**
             * Held as a 32-bit int; the sample value 1592536764 fits, but any value above
             * 2147483647 cannot be stored in it.
             */
            public int last;
            public String name;
            public int potencyIsLock;
            /**
             * A whole number, 57 in the sample; nothing here limits its range.
             */
            public int progress;
            public int recommendDisplay;
            public int relationCourse;
            public String showName;
            /**
             * Only stored; nothing in this class orders the list by it, so any sorting is left to
             * the code that reads the entries.
             */
            public int sort;
            public int thinkingIsLock;

            /**
             * Returns the colour as text, in the sample a hash-prefixed hex string such as
             * "#363787"; turning it into a colour value is up to the caller, who must also handle
             * null.
             */
            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getCombinedCourse() {
                return combinedCourse;
            }

            public void setCombinedCourse(String combinedCourse) {
                this.combinedCourse = combinedCourse;
            }

            public String getCourseContent() {
                return courseContent;
            }

            public void setCourseContent(String courseContent) {
                this.courseContent = courseContent;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public CourseImgBean getCourseImg() {
                return courseImg;
            }

            public void setCourseImg(CourseImgBean courseImg) {
                this.courseImg = courseImg;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getGroupCount() {
                return groupCount;
            }

            public void setGroupCount(int groupCount) {
                this.groupCount = groupCount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns the int as stored; widen it to long before multiplying it, since products of
             * a value this large overflow int.
             */
            public int getLast() {
                return last;
            }

            public void setLast(int last) {
                this.last = last;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPotencyIsLock() {
                return potencyIsLock;
            }

            public void setPotencyIsLock(int potencyIsLock) {
                this.potencyIsLock = potencyIsLock;
            }

            public int getProgress() {
                return progress;
            }

            /**
             * Accepts any int, including negatives or values past 100, without checking.
             */
            public void setProgress(int progress) {
                this.progress = progress;
            }

            public int getRecommendDisplay() {
                return recommendDisplay;
            }

            public void setRecommendDisplay(int recommendDisplay) {
                this.recommendDisplay = recommendDisplay;
            }

            public int getRelationCourse() {
                return relationCourse;
            }

            public void setRelationCourse(int relationCourse) {
                this.relationCourse = relationCourse;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getThinkingIsLock() {
                return thinkingIsLock;
            }

            public void setThinkingIsLock(int thinkingIsLock) {
                this.thinkingIsLock = thinkingIsLock;
            }

            /**
             * Image and colour settings for one course; the same eight fields appear again in
             * CourseImgBeanX and CourseImgBeanXX, but the three classes are separate types.
             */
            public static class CourseImgBean {
                /**
                 * bobyColor :
                 * courseId : 91
                 * expository :
                 * id : 0
                 * imgUrl :
                 * progressColor :
                 * titleColor :
                 * type : 1
                 */

                public String bobyColor;
                /**
                 * 91 in the sample, the same as the enclosing entry's id.
                 */
                public int courseId;
                public String expository;
                public int id;
                /**
                 * Null when the key is absent; check before loading an image from it.
                 */
                public String imgUrl;
                public String progressColor;
                public String titleColor;
                /**
                 * An int, 1 in the sample here but 0 in the other image samples; read as 0 when
                 * absent.
                 */
                public int type;

                public String getBobyColor() {
                    return bobyColor;
                }

                public void setBobyColor(String bobyColor) {
                    this.bobyColor = bobyColor;
                }

                public int getCourseId() {
                    return courseId;
                }

                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                public String getExpository() {
                    return expository;
                }

                public void setExpository(String expository) {
                    this.expository = expository;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getProgressColor() {
                    return progressColor;
                }

                public void setProgressColor(String progressColor) {
                    this.progressColor = progressColor;
                }

                public String getTitleColor() {
                    return titleColor;
                }

                public void setTitleColor(String titleColor) {
                    this.titleColor = titleColor;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * A single study record in which the per-user values (buystatus, groupCount, progress and both
     * lock flags) sit on this object, while the course description sits in the nested course
     * object.
     */
    public static class NewStudylogBean {
        /**
         * buystatus : 0
         * course : {"combinedCourse":"","courseContent":"感恩节的参赛作品!","courseId":0,"courseImg":{"bobyColor":"","courseId":0,"expository":"","id":0,"imgUrl":"","progressColor":"","titleColor":"","type":0},"courseType":0,"id":91,"name":"哈娃娃","recommendDisplay":1,"relationCourse":0,"showName":"趣味数学—加减法","sort":2}
         * group : 课本
         * groupCount : 1
         * lessonName : 很久以前
         * lessontyp : 1
         * potencyIsLock : 0
         * progress : 0
         * thinkingIsLock : 0
         */

        public int buystatus;
        /**
         * Typed as CourseBean, which lacks the per-user fields held on this outer object.
         */
        public CourseBean course;
        /**
         * Free text in the sample; null when absent.
         */
        public String group;
        /**
         * 1 in the sample; read as 0 when absent.
         */
        public int groupCount;
        public String lessonName;
        public int lessontyp;
        public int potencyIsLock;
        /**
         * 0 in the sample, which is also what an absent key leaves, so the two can't be told
         * apart.
         */
        public int progress;
        public int thinkingIsLock;

        public int getBuystatus() {
            return buystatus;
        }

        public void setBuystatus(int buystatus) {
            this.buystatus = buystatus;
        }

        /**
         * May be null even when this record is present; check before reading course fields.
         */
        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public int getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        public String getLessonName() {
            return lessonName;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public int getLessontyp() {
            return lessontyp;
        }

        public void setLessontyp(int lessontyp) {
            this.lessontyp = lessontyp;
        }

        public int getPotencyIsLock() {
            return potencyIsLock;
        }

        public void setPotencyIsLock(int potencyIsLock) {
            this.potencyIsLock = potencyIsLock;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getThinkingIsLock() {
            return thinkingIsLock;
        }

        public void setThinkingIsLock(int thinkingIsLock) {
            this.thinkingIsLock = thinkingIsLock;
        }

        /**
         * Course description without per-user data; compared with MyStudyBean it lacks color,
         * groupCount, last, progress and the two lock flags.
         */
        public static class CourseBean {
            /**
             * combinedCourse :
             * courseContent : 感恩节的参赛作品!
             * courseId : 0
             * courseImg : {"bobyColor":"","courseId":0,"expository":"","id":0,"imgUrl":"","progressColor":"","titleColor":"","type":0}
             * courseType : 0
             * id : 91
             * name : 哈娃娃
             * recommendDisplay : 1
             * relationCourse : 0
             * showName : 趣味数学—加减法
             * sort : 2
             */

            public String combinedCourse;
            public String courseContent;
            public int courseId;
            /**
             * Typed as CourseImgBeanXX, which can't be assigned to or from the other image types.
             */
            public CourseImgBeanXX courseImg;
            public int courseType;
            /**
             * 91 in the sample, while courseId beside it is 0.
             */
            public int id;
            public String name;
            public int recommendDisplay;
            public int relationCourse;
            public String showName;
            public int sort;

            public String getCombinedCourse() {
                return combinedCourse;
            }

            public void setCombinedCourse(String combinedCourse) {
                this.combinedCourse = combinedCourse;
            }

            public String getCourseContent() {
                return courseContent;
            }

            public void setCourseContent(String courseContent) {
                this.courseContent = courseContent;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public CourseImgBeanXX getCourseImg() {
                return courseImg;
            }

            public void setCourseImg(CourseImgBeanXX courseImg) {
                this.courseImg = courseImg;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getRecommendDisplay() {
                return recommendDisplay;
            }

            public void setRecommendDisplay(int recommendDisplay) {
                this.recommendDisplay = recommendDisplay;
            }

            public int getRelationCourse() {
                return relationCourse;
            }

            public void setRelationCourse(int relationCourse) {
                this.relationCourse = relationCourse;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * Same eight fields as CourseImgBean and CourseImgBeanX, but a distinct class.
             */
            public static class CourseImgBeanXX {
                /**
                 * bobyColor :
                 * courseId : 0
                 * expository :
                 * id : 0
                 * imgUrl :
                 * progressColor :
                 * titleColor :
                 * type : 0
                 */

                public String bobyColor;
                /**
                 * 0 in the sample, unlike the 91 shown in the study list image.
                 */
                public int courseId;
                public String expository;
                public int id;
                public String imgUrl;
                public String progressColor;
                public String titleColor;
                public int type;

                public String getBobyColor() {
                    return bobyColor;
                }

                public void setBobyColor(String bobyColor) {
                    this.bobyColor = bobyColor;
                }

                public int getCourseId() {
                    return courseId;
                }

                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                public String getExpository() {
                    return expository;
                }

                public void setExpository(String expository) {
                    this.expository = expository;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getProgressColor() {
                    return progressColor;
                }

                public void setProgressColor(String progressColor) {
                    this.progressColor = progressColor;
                }

                public String getTitleColor() {
                    return titleColor;
                }

                public void setTitleColor(String titleColor) {
                    this.titleColor = titleColor;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * Wraps the recommended courses; its only field is the list.
     */
    public static class RecommendStudyBean {
        /**
         * Null when absent; an empty array in the payload gives an empty list instead.
         */
        public List<CourseListBean> courseList;

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * A recommended course entry; unlike the other course records it holds two image objects,
         * courseImg and courseImgbig, of different types.
         */
        public static class CourseListBean {
            /**
             * combinedCourse :
             * courseContent : 感恩节的参赛作品!
             * courseId : 0
             * courseImg : {"bobyColor":"","courseId":0,"expository":"","id":0,"imgUrl":"","progressColor":"","titleColor":"","type":0}
             * courseImgbig : {"bobyColor":"","courseId":0,"expository":"","id":0,"imgUrl":"","titleColor":"","type":0}
             * courseType : 0
             * groupCount : 0
             * id : 91
             * name : 哈娃娃
             * potencyIsLock : 0
             * recommendDisplay : 1
             * relationCourse : 0
             * showName : 趣味数学—加减法
             * sort : 2
             * thinkingIsLock : 0
             */

            public String combinedCourse;
            public String courseContent;
            public int courseId;
            /**
             * Typed as CourseImgBeanX, distinct from the image types used by the other course
             * records.
             */
            public CourseImgBeanX courseImg;
            /**
             * Its type lacks progressColor, so code written for the regular image record can't
             * read that field from it.
             */
            public CourseImgbigBean courseImgbig;
            public int courseType;
            /**
             * 0 in the sample; no range is enforced.
             */
            public int groupCount;
            public int id;
            public String name;
            public int potencyIsLock;
            public int recommendDisplay;
            public int relationCourse;
            public String showName;
            public int sort;
            public int thinkingIsLock;

            public String getCombinedCourse() {
                return combinedCourse;
            }

            public void setCombinedCourse(String combinedCourse) {
                this.combinedCourse = combinedCourse;
            }

            public String getCourseContent() {
                return courseContent;
            }

            public void setCourseContent(String courseContent) {
                this.courseContent = courseContent;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public CourseImgBeanX getCourseImg() {
                return courseImg;
            }

            public void setCourseImg(CourseImgBeanX courseImg) {
                this.courseImg = courseImg;
            }

            public CourseImgbigBean getCourseImgbig() {
                return courseImgbig;
            }

            public void setCourseImgbig(CourseImgbigBean courseImgbig) {
                this.courseImgbig = courseImgbig;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getGroupCount() {
                return groupCount;
            }

            public void setGroupCount(int groupCount) {
                this.groupCount = groupCount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPotencyIsLock() {
                return potencyIsLock;
            }

            public void setPotencyIsLock(int potencyIsLock) {
                this.potencyIsLock = potencyIsLock;
            }

            public int getRecommendDisplay() {
                return recommendDisplay;
            }

            public void setRecommendDisplay(int recommendDisplay) {
                this.recommendDisplay = recommendDisplay;
            }

            public int getRelationCourse() {
                return relationCourse;
            }

            public void setRelationCourse(int relationCourse) {
                this.relationCourse = relationCourse;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getThinkingIsLock() {
                return thinkingIsLock;
            }

            public void setThinkingIsLock(int thinkingIsLock) {
                this.thinkingIsLock = thinkingIsLock;
            }

            /**
             * Same eight fields as CourseImgBean and CourseImgBeanXX, but a separate class with no
             * shared supertype.
             */
            public static class CourseImgBeanX {
                /**
                 * bobyColor :
                 * courseId : 0
                 * expository :
                 * id : 0
                 * imgUrl :
                 * progressColor :
                 * titleColor :
                 * type : 0
                 */

                public String bobyColor;
                public int courseId;
                public String expository;
                public int id;
                public String imgUrl;
                public String progressColor;
                public String titleColor;
                public int type;

                public String getBobyColor() {
                    return bobyColor;
                }

                public void setBobyColor(String bobyColor) {
                    this.bobyColor = bobyColor;
                }

                public int getCourseId() {
                    return courseId;
                }

                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                public String getExpository() {
                    return expository;
                }

                public void setExpository(String expository) {
                    this.expository = expository;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getProgressColor() {
                    return progressColor;
                }

                public void setProgressColor(String progressColor) {
                    this.progressColor = progressColor;
                }

                public String getTitleColor() {
                    return titleColor;
                }

                public void setTitleColor(String titleColor) {
                    this.titleColor = titleColor;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * Seven fields: the CourseImgBeanX set without progressColor.
             */
            public static class CourseImgbigBean {
                /**
                 * bobyColor :
                 * courseId : 0
                 * expository :
                 * id : 0
                 * imgUrl :
                 * titleColor :
                 * type : 0
                 */

                public String bobyColor;
                public int courseId;
                public String expository;
                public int id;
                /**
                 * Null when the key is absent; check before use.
                 */
                public String imgUrl;
                public String titleColor;
                public int type;

                public String getBobyColor() {
                    return bobyColor;
                }

                public void setBobyColor(String bobyColor) {
                    this.bobyColor = bobyColor;
                }

                public int getCourseId() {
                    return courseId;
                }

                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                public String getExpository() {
                    return expository;
                }

                public void setExpository(String expository) {
                    this.expository = expository;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getTitleColor() {
                    return titleColor;
                }

                public void setTitleColor(String titleColor) {
                    this.titleColor = titleColor;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * Popup description whose paired fields differ in type: buttonInstruction1 and jumpUrl1 are
     * Strings, while buttonInstruction2 and jumpUrl2 are ints.
     */
    public static class AdUpWindowsBean {

        public String buttonInstruction1;
        /**
         * An int, so it can't hold text as buttonInstruction1 does; absent means 0.
         */
        public int buttonInstruction2;
        public String imgUrl;
        public String jumpUrl1;
        /**
         * An int, unlike the String jumpUrl1; absent means 0.
         */
        public int jumpUrl2;
        /**
         * A missing key leaves 0, the no-popup value given in the comment beside it.
         */
        public int upWindows;//是否有弹窗( 0：无，1：有)

        public String getButtonInstruction1() {
            return buttonInstruction1;
        }

        public void setButtonInstruction1(String buttonInstruction1) {
            this.buttonInstruction1 = buttonInstruction1;
        }

        public int getButtonInstruction2() {
            return buttonInstruction2;
        }

        public void setButtonInstruction2(int buttonInstruction2) {
            this.buttonInstruction2 = buttonInstruction2;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getJumpUrl1() {
            return jumpUrl1;
        }

        public void setJumpUrl1(String jumpUrl1) {
            this.jumpUrl1 = jumpUrl1;
        }

        /**
         * Returns the int as stored, 0 when the key was missing.
         */
        public int getJumpUrl2() {
            return jumpUrl2;
        }

        public void setJumpUrl2(int jumpUrl2) {
            this.jumpUrl2 = jumpUrl2;
        }

        public int getUpWindows() {
            return upWindows;
        }

        public void setUpWindows(int upWindows) {
            this.upWindows = upWindows;
        }
    }

    /**
     * Field for field the same as AdUpWindowsBean but a separate class; a change to one layout has
     * to be repeated in the other to keep them aligned.
     */
    public static class UpWindowsBean {

        public String buttonInstruction1;
        public int buttonInstruction2;
        public String imgUrl;
        public String jumpUrl1;
        public int jumpUrl2;
        /**
         * Reads 0 when the key is missing, the same as the no-popup value.
         */
        public int upWindows;//是否有弹窗( 0：无，1：有)

        public String getButtonInstruction1() {
            return buttonInstruction1;
        }

        public void setButtonInstruction1(String buttonInstruction1) {
            this.buttonInstruction1 = buttonInstruction1;
        }

        public int getButtonInstruction2() {
            return buttonInstruction2;
        }

        public void setButtonInstruction2(int buttonInstruction2) {
            this.buttonInstruction2 = buttonInstruction2;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getJumpUrl1() {
            return jumpUrl1;
        }

        public void setJumpUrl1(String jumpUrl1) {
            this.jumpUrl1 = jumpUrl1;
        }

        public int getJumpUrl2() {
            return jumpUrl2;
        }

        public void setJumpUrl2(int jumpUrl2) {
            this.jumpUrl2 = jumpUrl2;
        }

        public int getUpWindows() {
            return upWindows;
        }

        public void setUpWindows(int upWindows) {
            this.upWindows = upWindows;
        }
    }

    /**
     * Two Strings only, each null when absent.
     */
    public static class UserInfoBean {

        /**
         * A link kept as text; check for null before loading it.
         */
        public String headimgurl;
        public String nickname;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Stores the String as given, null included.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
