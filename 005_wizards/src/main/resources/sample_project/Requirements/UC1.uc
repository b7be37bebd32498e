Properties: 
	ID: UC1
	Title: Buy a book
	Level: User
	Primary Actor: Customer
	Secondary Actors: Clerk, Bank

Summary:
The [Customer] chooses a book in the shop and pays for it.

Main Scenario:
1.{[5eade3b6-063a-467e-848b-62cae176710a]} Customer logs in to the shop.
2.{[90770a1f-8e23-417d-b174-c81a9a6fb94e]} Customer selects a book.
3.{[efb46d4a-f4d6-481b-9bf2-4b2d71c54863]} System shows the price of the book.
4.{[0efd0c16-db36-46c0-96de-f90875456958]} Customer pays for the book, see [UC2].
5.{[3dfd0a8c-3ec0-473a-8f00-fbaa77bd0f55]} Clerk sends the book to the customer.
Extensions:
2.A.{[6dda260f-9f01-4832-8695-e63d7f1fff21]} Book is out of stock
	2.A.1.{[08fc9ee0-d222-4230-996f-b93abc72590f]} System informs the customer.
	2.A.2.{[6efcfa6c-e07e-4dbb-8938-da2054fd5e43]} Use case ends.
