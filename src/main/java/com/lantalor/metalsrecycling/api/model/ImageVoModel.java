/*
 * Describes one image in whichever of three forms a constructor fills: a local path with its
 * Source, a single server file name, or a list of server URLs. Fields the chosen constructor skips
 * stay null.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

public final class ImageVoModel extends ImageModel {
    private static final long serialVersionUID = 2800954821180949831L;

    /**
     * Values that tag where a path came from: camera, gallery or database.
     */
    public static enum Source {
        camera, gallery, database
    }

    private String path;
    private Source source;
    // 返回服务器图片路径名称
    private String srcImageFileName;
    // 返回服务器图片路径名称列表
    private List<String> imgurlitst;

    public ImageVoModel() {
        super();
    }

    public List<String> getImgurlitst() {
        return imgurlitst;
    }

    public void setImgurlitst(List<String> imgurlitst) {
        this.imgurlitst = imgurlitst;
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes to that list show
     * through getImgurlitst. Like every constructor here, it also runs ImageModel's no-argument
     * constructor, implicitly when it is not written.
     */
    public ImageVoModel(List<String> imgurlitst) {
        this.imgurlitst = imgurlitst;
    }

    public ImageVoModel(String pathStr, Source sourceVal) {
        this.path = pathStr;
        this.source = sourceVal;
    }

    public ImageVoModel(String imgurl) {
        this.srcImageFileName = imgurl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public String getSrcImageFileName() {
        return srcImageFileName;
    }

    public void setSrcImageFileName(String srcImageFileName) {
        this.srcImageFileName = srcImageFileName;
    }

}
