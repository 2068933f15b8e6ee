/*
 * Fills an XebOpfBlock from an XML stream of dc: prefixed metadata elements such as title, creator
 * and date. The loop remembers the name of the most recently opened tag and, on each text event,
 * sends that text to the setter matching the name. The remembered name is cleared at end tags and
 * after each text event, so only text directly following a known start tag is stored. The block is
 * created at the start-document event, which the parser reports first.
 */
package com.obvirio.epaper.xmlparser;

import com.obvirio.epaper.xmlparser.data.XebOpfBlock;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XebOpfBlockXmlParser extends XmlParser
{
	/**
	 * With the factory's default settings namespace processing is off, so getName returns the
	 * prefixed form such as "dc:Title", which is what these constants hold; case is ignored when
	 * comparing.
	 */
	private final String TAG_TITLE = "dc:Title";
	private final String TAG_CREATOR = "dc:Creator";
	private final String TAG_SUBJECT = "dc:Subject";
	private final String TAG_DESCRIPTION = "dc:Description";
	private final String TAG_PUBLISHER = "dc:Publisher";
	private final String TAG_CONTRIBUTOR = "dc:Contributor";
	private final String TAG_DATE = "dc:Date";
	private final String TAG_TYPE = "dc:Type";
	private final String TAG_FORMAT = "dc:Format";
	private final String TAG_IDENTIFIER = "dc:identifier";
	private final String TAG_SOURCE = "dc:Source";
	private final String TAG_LANGUAGE = "dc:Language";
	private final String TAG_RELATION = "dc:Relation";
	private final String TAG_COVERAGE = "dc:Coverage";
	private final String TAG_RIGHTS = "dc:Rights";

	/**
	 * Only text that is exactly a single newline becomes ""; other whitespace, such as a newline
	 * followed by indentation, is returned unchanged.
	 */
	private String getText(final XmlPullParser parser)
	{
		final String text = parser.getText();
		if (text.equals("\n"))
		{
			return "";
		}
		else
		{
			return text;
		}
	}

	@Override
	public XebOpfBlock parse(final InputStream inputStream)
	{
		// Stays null only if the loop never sees START_DOCUMENT; in practice the first event
		// creates it.
		XebOpfBlock block = null;
		if (inputStream == null)
		{
			// Thrown outside the try, so this exception reaches the caller unwrapped, unlike parse
			// errors below.
			throw new RuntimeException();
		}
		try
		{
			final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			final XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, null);
			int eventType = parser.getEventType();
			// Starts empty so text before the first tag matches none of the names.
			String currentTag = "";

			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_DOCUMENT)
				{
					block = new XebOpfBlock();
				}
				else if (eventType == XmlPullParser.START_TAG)
				{
					currentTag = parser.getName();
				}
				else if (eventType == XmlPullParser.END_TAG)
				{
					// Clearing on end tags stops whitespace between sibling elements from being
					// stored under the element just closed.
					currentTag = "";
				}
				else if (eventType == XmlPullParser.TEXT)
				{
					// A later element with the same name overwrites the value from an earlier one.
					if (currentTag.equalsIgnoreCase(TAG_CONTRIBUTOR))
					{
						block.setContributor(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_COVERAGE))
					{
						block.setCoverage(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_CREATOR))
					{
						block.setCreator(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_DATE))
					{
						block.setDate(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_DESCRIPTION))
					{
						block.setDescription(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_FORMAT))
					{
						block.setFormat(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_IDENTIFIER))
					{
						block.setIdentifier(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_LANGUAGE))
					{
						block.setLanguage(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_PUBLISHER))
					{
						block.setPublisher(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_RELATION))
					{
						block.setRelation(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_RIGHTS))
					{
						block.setRights(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_SOURCE))
					{
						block.setSource(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_SUBJECT))
					{
						block.setSubject(getText(parser));
					}
					else if (currentTag.equalsIgnoreCase(TAG_TITLE))
					{
						block.setTitle(getText(parser));
					}else if (currentTag.equalsIgnoreCase(TAG_TYPE))
					{
						final String txt = getText(parser);
					
						// defaults to 1 when the type text is not a number
						int type = 1;
						// Empty text also leaves type at 1, because parseInt throws on "".
						try
						{
							type = Integer.parseInt(txt);
						}
						catch (Exception e)
						{
						}
						block.setFileType(type);
					}
					// Clearing the tag keeps only the first text run after a start tag. Text split
					// by a child element loses its later pieces.
					currentTag = "";
				}
				// next, unlike nextToken, merges adjacent text and skips comments, so each text
				// run arrives as one TEXT event.
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			// Parser and I/O errors are wrapped, so callers see only unchecked exceptions.
			throw new RuntimeException(e);
		}
		return block;
	}
}
