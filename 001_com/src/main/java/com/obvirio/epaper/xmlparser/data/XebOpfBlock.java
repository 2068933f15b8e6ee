package com.obvirio.epaper.xmlparser.data;

/** The Dublin Core metadata of an XEB file's OPF block. */
public class XebOpfBlock extends XmlObject {
	private String contributor;
	private String coverage;
	private String creator;
	private String date;
	private String description;
	private String format;
	private String identifier;
	private String language;
	private String publisher;
	private String relation;
	private String rights;
	private String source;
	private String subject;
	private String title;
	private int fileType;

	public XebOpfBlock() {
		super(XmlObject.TYPE_OPFBLOCK);
	}

	public void setContributor(String contributor) {
		this.contributor = contributor;
	}

	public void setCoverage(String coverage) {
		this.coverage = coverage;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	public String getDate() {
		return date;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getTitle() {
		return title;
	}
}
