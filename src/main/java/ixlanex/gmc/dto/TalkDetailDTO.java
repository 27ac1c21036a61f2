/*
 * Bundles one talk with its category and province for a detail view. Each getter returns what was
 * set, so any of the three may be null and callers must check before dereferencing.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class TalkDetailDTO implements Serializable {

    private TalkDTO Talk;
    private TalkCategoryDTO CategoryTopic;
    private DDAUProvinceDTO Province;

    public TalkCategoryDTO getCategoryTopic() {
        return CategoryTopic;
    }

    public DDAUProvinceDTO getProvince() {
        return Province;
    }

    public TalkDTO getTalk() {
        return Talk;
    }

    public void setCategoryTopic(TalkCategoryDTO categoryTopic) {
        CategoryTopic = categoryTopic;
    }

    public void setProvince(DDAUProvinceDTO province) {
        Province = province;
    }

    public void setTalk(TalkDTO talk) {
        Talk = talk;
    }
}
