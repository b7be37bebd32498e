package org.velneza.model;

/**
 * All UC elements has its types represented by this enumeration.
 * It is strongly expected that any model is able to return its
 * type not only because of detection purposes or its intrinsics
 * but also because some elements works like a containers and have
 * indirect relation to some part of UC Model diagram.
 *
 * And knoiwng the type of any UC element at least on lower level
 * make things easier for advanced operations with the element, for
 * example including set of allowed operations with such element.
 *
 */

public enum UCElementType
{
  Actor,
	UseCase,
	NonFunctionalRequirement,
	InformationObject,
	/**
	 * Unknown is the type getResourceType returns when a resource relates to more than one key
	 * folder.
	 */
	Unknown,
	InformationObjectTemplate,
	ActorTemplate,
	StepTemplate,
	UseCaseTemplate,
	OverallTemplate,
	TemplateInfo,
	Step,
	Extension,
	RequirementsFolder,
	ScreenFolder,
	TemplatesFolder,
	TestsFolder,
	Project,
	/**
	 * Module marks a folder that holds a Module.uc file.
	 */
	Module, Other,
  OtherFile,
	Template,
  UseCaseFile,
  ActorFile,
  ScreenFile,
	DataField,
  InformationObjectFile, 
  Screen
	;
}
